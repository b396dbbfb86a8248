package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.UnscheduledResponse;

/**
 * Callback for the unscheduled request: a loading start, a Throwable on failure, or a code with an
 * UnscheduledResponse on success.
 */
public interface UnscheduledCallback {
    void onLoadingStarted();

    void onError(Throwable error);

    void onSuccess(int code, UnscheduledResponse unscheduled);
}
