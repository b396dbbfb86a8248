package com.brivotro.cris.mobile.internal;

import unnamed.StateHolder;

/**
 * The component's public face: an injector for each screen or service, and the shared
 * StateHolder.
 */
public interface AppComponent2 {

    ComponentInjector viewInjector(ActivityModule activityModule);

    ServiceInjector serviceInjector(ServiceModule serviceModule);

    StateHolder getPreferences();
}
