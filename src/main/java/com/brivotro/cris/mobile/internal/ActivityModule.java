/*
 * Takes an activity but stores nothing; constructing it has no other effect.
 */
package com.brivotro.cris.mobile.internal;

import android.app.Activity;

public class ActivityModule {

    public ActivityModule(Activity activity) {
    }
}
