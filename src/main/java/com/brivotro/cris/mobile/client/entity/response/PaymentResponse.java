/*
 * Response wrapping one Payment in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.pay.Payment;

public class PaymentResponse extends BaseResponse {
    private Payment data;

    public Payment getData() {
        return data;
    }
}
