/*
 * Response wrapping a single PressDetail in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.PressDetail;

public class PressDetailResponse extends BaseResponse {

    private PressDetail data;

    public PressDetail getData() {
        return data;
    }
}
