/*
 * Static helpers that localize contexts and fill the injected fields of BaseActivity and
 * BaseFragment. wrapContext and setLanguage both build a context whose configuration uses the
 * language stored under "language_key"; setLanguage saves the new value first. Each inject method
 * assigns one object to the main field and to all its alias fields, so the aliases always refer to
 * the same instance.
 */
package com.brivotro.cris.mobile.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

import unnamed.AppEventBus;
import unnamed.MembersInjector;
import unnamed.RequestManager;
import unnamed.StateHolder;

public final class MembersInjectorHelper implements MembersInjector<BaseActivity> {

    public static Context wrapContext(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty preference store yields "en".
        final String language = preferences.getString("language_key", "en");
        return createLocaleContext(context, language);
    }

    public static Context setLanguage(final Context context, final String language) {
        // apply() writes to disk asynchronously, but the in-memory preferences update at once, so
        // a following wrapContext already reads the new language.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("language_key", language)
                .apply();

        return createLocaleContext(context, language);
    }

    public static void injectEventBus(BaseActivity injectionTarget, AppEventBus objectGraph) {
        injectionTarget.eventBus = objectGraph;
    }

    /**
     * The activity receives the same request manager under four names; replacing one field later
     * does not update the others.
     */
    public static void injectRequestManager(BaseActivity injectionTarget, RequestManager factory) {
        injectionTarget.requestManager = factory;
        injectionTarget.userSession = factory;
        injectionTarget.preferences = factory;
        injectionTarget.settings = factory;
    }

    public static void injectStateHolder(BaseActivity injectionTarget, StateHolder objectGraph) {
        injectionTarget.stateHolder = objectGraph;
    }

    /**
     * The fragment's permissionHelper field is set to the same event bus object.
     */
    public static void injectEventBus(BaseFragment injectionTarget, AppEventBus objectGraph) {
        injectionTarget.eventBus = objectGraph;
        injectionTarget.permissionHelper = objectGraph;
    }

    public static void injectRequestManager(BaseFragment injectionTarget, RequestManager requestManager) {
        injectionTarget.requestManager = requestManager;
        injectionTarget.userSession = requestManager;
        injectionTarget.preferences = requestManager;
        injectionTarget.prefs = requestManager;
        injectionTarget.session = requestManager;
        injectionTarget.dataStore = requestManager;
        injectionTarget.dataManager = requestManager;
    }

    public static void injectStateHolder(BaseFragment injectionTarget, StateHolder objectGraph) {
        injectionTarget.stateHolder = objectGraph;
        injectionTarget.tracker = objectGraph;
        injectionTarget.analytics = objectGraph;
        injectionTarget.analyticsLogger = objectGraph;
        injectionTarget.eventTracker = objectGraph;
    }

    private static Context createLocaleContext(final Context context, final String language) {
        Locale newLocale = new Locale(language);
        // setDefault changes the default locale for the whole process, not just for the returned
        // context.
        Locale.setDefault(newLocale);

        Resources resources = context.getResources();
        // The configuration is copied so the passed context's resources keep their original
        // locale.
        Configuration configuration = new Configuration(resources.getConfiguration());

        configuration.setLocale(newLocale);

        // Returns a new context; only code that uses it, as attachBaseContext does, sees the new
        // locale.
        return context.createConfigurationContext(configuration);
    }

}
