/*
 * Response wrapping one Unscheduled in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Unscheduled;

public class UnscheduledResponse extends BaseResponse {

    private Unscheduled data;

    public Unscheduled getData() {
        return data;
    }
}
