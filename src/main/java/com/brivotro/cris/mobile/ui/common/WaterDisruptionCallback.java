package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;

/**
 * Callback for the water-disruption load: a start signal, a WaterDisruptionResponse on success, or
 * a Throwable on failure.
 */
public interface WaterDisruptionCallback {
    void onLoadingStarted();

    void onSuccess(WaterDisruptionResponse waterResponse);

    void onLoadError(Throwable error);
}
