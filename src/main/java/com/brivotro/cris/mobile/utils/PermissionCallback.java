package com.brivotro.cris.mobile.utils;

/**
 * Told the result of a camera permission check.
 */
public interface PermissionCallback {
    void onCameraPermission(boolean granted);
}
