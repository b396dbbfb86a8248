package com.brivotro.cris.mobile.internal;

/**
 * Marker type returned by ComponentProvider; it declares no members.
 */
public interface AppComponent2 {
}
