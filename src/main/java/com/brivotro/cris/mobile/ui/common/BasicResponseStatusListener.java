package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Listener receiving a BasicResponse on success, a Throwable on failure, and an onComplete signal.
 */
public interface BasicResponseStatusListener {
    void onSuccess(BasicResponse basicResponse);

    void onComplete();

    void onError(Throwable error);
}
