package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.RevokeResponse;

/**
 * Listener for a revoke response, an error and the start of the request (onComplete).
 */
public interface RevokeResponseListener {
    void onSuccess(RevokeResponse revokeResponse);

    void onError(Throwable error);

    void onComplete();
}
