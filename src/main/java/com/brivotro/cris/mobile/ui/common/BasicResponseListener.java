package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Listener for a response, an error and a completion signal.
 */
public interface BasicResponseListener {
    void onSuccess2(BasicResponse basicResponse);

    void onError4(Throwable error);

    void onComplete3();
}
