/*
 * Response wrapping a single Account in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Account;

public class AccountResponse extends BaseResponse {
    private Account data;

    public Account getData() {
        return data;
    }
}
