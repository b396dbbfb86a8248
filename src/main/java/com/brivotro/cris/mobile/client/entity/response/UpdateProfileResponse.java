/*
 * Response wrapping one UpdateProfile in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.UpdateProfile;

public class UpdateProfileResponse extends BaseResponse {
    private UpdateProfile data;

    public UpdateProfile getData() {
        return data;
    }
}
