/*
 * Response wrapping a list of BankCode entries in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.pay.BankCode;

import java.util.List;

public class BanksResponse extends BaseResponse {
    private List<BankCode> data;

    public List<BankCode> getData() {
        return data;
    }
}
