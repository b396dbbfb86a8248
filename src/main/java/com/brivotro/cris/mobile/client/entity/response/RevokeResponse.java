/*
 * Response wrapping a list of Account objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Account;

import java.util.List;

public class RevokeResponse extends BaseResponse {
    private List<Account> data;

    public List<Account> getData() {
        return data;
    }
}
