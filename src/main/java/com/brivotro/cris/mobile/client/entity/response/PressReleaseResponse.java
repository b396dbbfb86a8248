/*
 * Response wrapping a list of PressDetail objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.PressDetail;

import java.util.List;

public class PressReleaseResponse extends BaseResponse {

    private List<PressDetail> data;

    public List<PressDetail> getData() {
        return data;
    }
}
