package com.brivotro.cris.mobile.ui.common;

/**
 * Marker type with no methods; implementing it adds no behaviour.
 */
public interface RequestMarker {
}
