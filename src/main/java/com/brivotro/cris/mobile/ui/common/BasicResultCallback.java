package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Result, error and completion are separate, and there is no start hook.
 */
public interface BasicResultCallback {
    void onResult(BasicResponse result);

    void onResultError(Throwable error);

    void onComplete();
}
