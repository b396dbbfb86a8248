/*
 * Response wrapping one Seamless in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Seamless;

public class SeamlessResponse extends BaseResponse {

    private Seamless data;

    public Seamless getData() {
        return data;
    }
}
