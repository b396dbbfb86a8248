/*
 * Single hook that receives an ErpDetailResponse; it has no start or error method.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.ErpDetailResponse;

public interface ErpDetailCallback {
    void onErpDetailLoaded(ErpDetailResponse response);
}
