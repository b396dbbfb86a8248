/*
 * Holds a single Services in data, without BaseResponse's error flag or message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Services;

public class ServicesIdResponse {

    private Services data;

    public Services getData() {
        return data;
    }
}
