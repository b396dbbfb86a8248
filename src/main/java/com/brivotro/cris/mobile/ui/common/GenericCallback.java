/*
 * Untyped listener: the load starts, succeeds with any Object, or fails.
 */
package com.brivotro.cris.mobile.ui.common;

public interface GenericCallback {
    void onLoadStart();

    void onSuccess(Object param);

    void onLoadError(Throwable error);
}
