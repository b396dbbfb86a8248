/*
 * Response wrapping one User in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.User;

public class ProfileResponse extends BaseResponse {
    private User data;

    public User getData() {
        return data;
    }
}
