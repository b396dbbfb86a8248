/*
 * Profile listener with loading, ProfileResponse-loaded and error hooks for one request.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;

public interface ProfileCallback {
    void onProfileLoading();

    void onProfileLoaded(ProfileResponse response);

    void onProfileError(Throwable error);
}
