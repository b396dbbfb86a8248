/*
 * Response wrapping a list of Erp objects in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Erp;

import java.util.List;

public class ErpResponse extends BaseResponse {

    private List<Erp> data;

    public List<Erp> getData() {
        return data;
    }
}
