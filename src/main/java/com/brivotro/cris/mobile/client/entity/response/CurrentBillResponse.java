/*
 * Response wrapping one BillCurrent in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.bill.BillCurrent;

public class CurrentBillResponse extends BaseResponse {
    private BillCurrent data;

    public BillCurrent getData() {
        return data;
    }
}
