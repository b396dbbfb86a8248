package com.brivotro.cris.mobile.ui.common;

/**
 * Untyped request callback: a start signal, an untyped result on success, and a Throwable on
 * failure.
 */
public interface ObjectCallback {
    void onRequestStarted();

    void onSuccess(Object object);

    void onError(Throwable error);
}
