/*
 * Response wrapping one Bill in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.bill.Bill;

public class HistoryBillResponse extends BaseResponse {
    private Bill data;

    public Bill getData() {
        return data;
    }
}
