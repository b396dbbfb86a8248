package com.brivotro.cris.mobile.ui.common;

/**
 * Location lookups of the map screen: the lookup starts (onComplete), a result of any type
 * arrives, a lookup fails, or the device location cannot be read and the default one is used.
 */
public interface SilentCallback {
    void onComplete();

    void onSuccess(Object value);

    void onError(Throwable throwable);

    void useDefaultLocation(Throwable throwable);
}
