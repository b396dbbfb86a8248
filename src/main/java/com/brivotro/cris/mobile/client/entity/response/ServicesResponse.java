/*
 * Response wrapping a list of Services objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Services;

import java.util.List;

public class ServicesResponse extends BaseResponse {

    private List<Services> data;

    public List<Services> getData() {
        return data;
    }
}
