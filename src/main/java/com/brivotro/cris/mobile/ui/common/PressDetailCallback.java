/*
 * Press release detail listener: the load starts, the PressDetailResponse arrives, or the load
 * fails.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.PressDetailResponse;

public interface PressDetailCallback {
    void onLoadStarted();

    void onPressDetailLoaded(PressDetailResponse response);

    void onError(Throwable error);
}
