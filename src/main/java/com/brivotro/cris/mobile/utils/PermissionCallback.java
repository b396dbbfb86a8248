package com.brivotro.cris.mobile.utils;

import unnamed.PdpaView;

/**
 * Told the result of a camera permission check; the result arrives through
 * PdpaView.onPermissionResult, like every other permission result.
 */
public interface PermissionCallback extends PdpaView {
}
