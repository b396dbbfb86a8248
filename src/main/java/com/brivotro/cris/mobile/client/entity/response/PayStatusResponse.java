/*
 * Response wrapping one PayStatus in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.pay.PayStatus;

public class PayStatusResponse extends BaseResponse {

    private PayStatus data;

    public PayStatus getData() {
        return data;
    }
}
