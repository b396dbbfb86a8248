package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.HighlightResponse;

/**
 * Highlight listener with start, loaded and error hooks, typed to HighlightResponse.
 */
public interface HighlightCallback {
    void onLoadingStarted();

    void onHighlightLoaded(HighlightResponse response);

    void onError(Throwable error);
}
