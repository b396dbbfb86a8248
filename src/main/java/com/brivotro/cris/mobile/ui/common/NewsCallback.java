/*
 * News list listener with start, NewsResponse-loaded and error hooks for one request.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.NewsResponse;

public interface NewsCallback {
    void onLoadStarted();

    void onNewsLoaded(NewsResponse response);

    void onError(Throwable error);
}
