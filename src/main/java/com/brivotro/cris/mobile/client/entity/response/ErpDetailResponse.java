/*
 * Response wrapping a single Erp in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Erp;

public class ErpDetailResponse extends BaseResponse {

    private Erp data;

    public Erp getData() {
        return data;
    }
}
