/*
 * Response wrapping one AccountInfo in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.pay.AccountInfo;

public class AccountInfoResponse extends BaseResponse {
    private AccountInfo data;

    public AccountInfo getData() {
        return data;
    }

}
