/*
 * Single news item listener: the load starts, the NewsDetailResponse arrives, or the load fails.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.NewsDetailResponse;

public interface NewsDetailCallback {
    void onLoadStarted();

    void onNewsDetailLoaded(NewsDetailResponse response);

    void onError(Throwable error);
}
