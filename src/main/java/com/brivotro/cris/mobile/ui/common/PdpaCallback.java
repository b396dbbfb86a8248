/*
 * PDPA listener with one start hook and one error hook shared by two results: the loaded
 * PdpaResponse and the AcceptPdpaResponse.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;

public interface PdpaCallback {
    void onRequestStarted();

    void onAcceptPdpa(AcceptPdpaResponse response);

    void onPdpaLoaded(PdpaResponse response);

    void onError(Throwable error);
}
