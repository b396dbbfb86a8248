package com.brivotro.cris.mobile.ui.common;

/**
 * Success arrives as an untyped Object, so receivers must cast it.
 */
public interface GenericCallback {
    void onStart();

    void onSuccess(Object param);

    void onError(Throwable error);
}
