/*
 * Response wrapping a list of WaterInfo entries in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.WaterInfo;

import java.util.List;

public class WaterDisruptionResponse extends BaseResponse {
    private List<WaterInfo> data;

    public List<WaterInfo> getData() {
        return data;
    }
}
