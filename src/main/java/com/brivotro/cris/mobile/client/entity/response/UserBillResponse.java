/*
 * Response wrapping one BillUser in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.bill.BillUser;

public class UserBillResponse extends BaseResponse {
    private BillUser data;

    public BillUser getData() {
        return data;
    }
}
