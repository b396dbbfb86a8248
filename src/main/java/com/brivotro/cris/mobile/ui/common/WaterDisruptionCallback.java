package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;

/**
 * Callback for a start, a disruption response and an error.
 */
public interface WaterDisruptionCallback {
    void onStart();

    void onSuccess(WaterDisruptionResponse waterResponse);

    void onError7(Throwable error);
}
