package com.brivotro.cris.mobile.internal;

import unnamed.J9;

/**
 * Empty subclass; every behaviour it has comes from J9.
 */
public class AirGlideModule extends J9 {
}
