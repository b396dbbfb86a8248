/*
 * Response wrapping one BillText in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.bill.BillText;

public class BillTextResponse extends BaseResponse {
    private BillText data;

    public BillText getData() {
        return data;
    }
}
