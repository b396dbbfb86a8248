/*
 * Response wrapping a list of WaterUsage entries in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.WaterUsage;

import java.util.List;

public class WaterUsageResponse extends BaseResponse {
    private List<WaterUsage> data;

    public List<WaterUsage> getData() {
        return data;
    }
}
