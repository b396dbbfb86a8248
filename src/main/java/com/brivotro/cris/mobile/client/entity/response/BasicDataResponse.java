/*
 * Response whose data payload is a plain String, plus the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

public class BasicDataResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
