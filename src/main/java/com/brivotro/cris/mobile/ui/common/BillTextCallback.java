package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;

/**
 * Bill-text listener that reports the start, loaded data and error separately.
 */
public interface BillTextCallback {
    void onBillTextLoaded(BillTextResponse response);

    void onBillTextError(Throwable error);

    void onBillTextLoading();
}
