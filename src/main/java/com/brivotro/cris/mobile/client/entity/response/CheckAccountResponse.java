/*
 * Response wrapping one BillAccount in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.bill.BillAccount;

public class CheckAccountResponse extends BaseResponse {
    private BillAccount data;

    public BillAccount getData() {
        return data;
    }
}
