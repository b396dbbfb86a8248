/*
 * Module whose constructor takes a Service yet keeps no state.
 */
package com.brivotro.cris.mobile.internal;

import android.app.Service;

public class ServiceModule {

    public ServiceModule(final Service service) { }
}
