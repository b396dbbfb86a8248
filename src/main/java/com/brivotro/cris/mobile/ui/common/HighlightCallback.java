package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.HighlightResponse;

/**
 * Error goes through onHighlightError rather than a shared onError name.
 */
public interface HighlightCallback {
    void onLoadingStarted();

    void onHighlightLoaded(HighlightResponse response);

    void onError(Throwable error);
}
