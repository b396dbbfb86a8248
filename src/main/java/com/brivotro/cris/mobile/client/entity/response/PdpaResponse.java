/*
 * Response wrapping one Pdpa in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Pdpa;

public class PdpaResponse extends BaseResponse {

    private Pdpa data;

    public Pdpa getData() {
        return data;
    }
}
