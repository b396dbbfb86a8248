package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

/**
 * Green bill subscription listener: the request starts, the subscription is answered, or it fails.
 */
public interface OptionalCallback {
    void onRefreshRequested();

    void onGreenBillSubscribed(BasicResponse result);

    void onGreenBillError(Throwable error);
}
