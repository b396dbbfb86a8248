package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Result and error are separate; onComplete is called when the request starts.
 */
public interface BasicResultCallback {
    void onSuccess(BasicResponse result);

    void onRequestError(Throwable error);

    void onComplete();
}
