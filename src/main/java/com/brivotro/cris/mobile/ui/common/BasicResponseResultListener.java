package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Listener receiving a BasicResponse on success, a Throwable through onPhoneVerifyError, and a
 * separate onComplete signal.
 */
public interface BasicResponseResultListener {

    void onRequestSuccess(BasicResponse basicResponse);

    void onPhoneVerifyError(Throwable error);

    void onComplete();
}
