/*
 * Response wrapping one Auth in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Auth;

public class AuthResponse extends BaseResponse {
    private Auth data;

    public Auth getData() {
        return data;
    }
}
