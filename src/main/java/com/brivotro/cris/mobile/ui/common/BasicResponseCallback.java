/*
 * Request callback reporting the start, a BasicResponse paired with the caller's request code, or
 * a Throwable on failure.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

public interface BasicResponseCallback {
    void onRequestStart();

    void onSuccess(BasicResponse basicResponse, int requestCode);

    void onError(Throwable error);
}
