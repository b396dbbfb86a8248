package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.WaterUsageResponse;

/**
 * Water usage listener: the load starts, the usage arrives, or the load fails.
 */
public interface RequestMarker {
    void onReset();

    void onWaterUsageLoaded(WaterUsageResponse response);

    void onLoadFailed(Throwable throwable);
}
