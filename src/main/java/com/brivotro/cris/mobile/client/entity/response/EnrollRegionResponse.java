/*
 * Response wrapping a list of Region objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Region;

import java.util.List;

public class EnrollRegionResponse extends BaseResponse {
    private List<Region> data;

    public List<Region> getData() {
        return data;
    }
}
