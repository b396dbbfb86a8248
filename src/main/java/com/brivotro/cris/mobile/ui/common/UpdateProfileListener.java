package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;

/**
 * Listener for a profile update response, its start and an error.
 */
public interface UpdateProfileListener {
    void onSuccess(UpdateProfileResponse updateProfileResponse);

    void onProfileUpdateStart();

    void onProfileUpdateError(Throwable error);
}
