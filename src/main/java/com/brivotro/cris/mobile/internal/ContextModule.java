/*
 * Holds the Context that ContextFactory reads straight from the protected field.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

public class ContextModule {

    protected final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
