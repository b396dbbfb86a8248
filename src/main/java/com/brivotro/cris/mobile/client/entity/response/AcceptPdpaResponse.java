/*
 * Response wrapping one AcceptPdpa in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.AcceptPdpa;

public class AcceptPdpaResponse extends BaseResponse {

    AcceptPdpa data;

    public AcceptPdpa getData() {
        return data;
    }
}
