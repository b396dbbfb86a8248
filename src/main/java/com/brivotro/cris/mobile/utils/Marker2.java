/*
 * Empty interface with no members, declaring no methods or constants.
 */
package com.brivotro.cris.mobile.utils;

public interface Marker2 {
}
