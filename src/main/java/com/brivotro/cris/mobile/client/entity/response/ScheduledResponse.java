/*
 * Response wrapping one Scheduled in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Scheduled;

public class ScheduledResponse extends BaseResponse {

    private Scheduled data;

    public Scheduled getData() {
        return data;
    }
}
