/*
 * Listener for an action request that starts, then fails or succeeds with a BasicResponse.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

public interface BasicActionCallback {
    void onRequestStarted();

    void onError(Throwable error);

    void onSuccess(BasicResponse response);
}
