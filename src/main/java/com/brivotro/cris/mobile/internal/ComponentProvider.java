/*
 * Lazily builds the app component from a new NetworkModule and a ContextModule wrapping the first
 * caller's context, then returns that same instance; later context arguments are ignored.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

public final class ComponentProvider {

    private static AppComponent component;

    public static AppComponent getComponent(Context context) {
        if (component == null) {
            component = AppComponent.builder()
                    .setNetworkModule(new NetworkModule())
                    .setAppModule(new ContextModule(context))
                    .build();
        }
        return component;
    }
}
