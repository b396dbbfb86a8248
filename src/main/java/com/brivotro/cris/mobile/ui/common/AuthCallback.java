/*
 * Listener for an auth request: it starts, a BroadcastReceiver is handed over, the AuthResponse
 * arrives, a String message arrives, or it fails.
 */
package com.brivotro.cris.mobile.ui.common;

import android.content.BroadcastReceiver;

import com.brivotro.cris.mobile.client.entity.response.AuthResponse;

public interface AuthCallback {
    void onRequestStarted();

    void onReceive(BroadcastReceiver receiver);

    void onAuthSuccess(AuthResponse authResponse);

    void onMessage(String token);

    void onError(Throwable error);
}
