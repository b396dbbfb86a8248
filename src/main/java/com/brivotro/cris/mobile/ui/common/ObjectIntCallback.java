package com.brivotro.cris.mobile.ui.common;

/**
 * Untyped request callback whose success also carries the caller's request code.
 */
public interface ObjectIntCallback {
    void onRequestStart();

    void onSuccess(Object object, int requestCode);

    void onError(Throwable error);
}
