package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Listener for a resend response, an error and a start signal.
 */
public interface BasicResponseListener {
    void onResendSuccess(BasicResponse basicResponse);

    void onResendError(Throwable error);

    void onResendStart();
}
