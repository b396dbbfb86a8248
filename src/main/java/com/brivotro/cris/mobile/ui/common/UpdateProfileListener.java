package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;

/**
 * Listener for a profile update response, completion and an error.
 */
public interface UpdateProfileListener {
    void onSuccess(UpdateProfileResponse updateProfileResponse);

    void onComplete2();

    void onError3(Throwable error);
}
