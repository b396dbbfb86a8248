package com.brivotro.cris.mobile.ui.common;

/**
 * Declares no methods, so implementing it imposes no obligations.
 */
public interface MarkerCallback {
}
