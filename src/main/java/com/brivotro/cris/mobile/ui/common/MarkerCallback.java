package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.HistoryBillResponse;

/**
 * Bill history listener: the load starts, the history arrives, or the load fails.
 */
public interface MarkerCallback {
    void onRetry();

    void onHistoryLoaded(HistoryBillResponse response);

    void onLoadFailed(Throwable throwable);
}
