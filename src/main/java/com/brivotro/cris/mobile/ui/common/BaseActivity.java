/*
 * Base activity for the app's screens. attachBaseContext swaps in a context localized to the
 * stored language, and onCreate injects the event bus, request manager and state holder before
 * setting the title from the manifest label. setContentView binds the shared toolbar, title, tab
 * and loading views. onResume posts an ActivityResumedEvent and registers the activity with the
 * component's preferences, and onPause unregisters it, so the two calls stay paired.
 */
package com.brivotro.cris.mobile.ui.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.internal.ActivityModule;
import com.brivotro.cris.mobile.internal.ComponentInjector;
import com.brivotro.cris.mobile.utils.CenteredTitleToolbar;
import com.brivotro.cris.mobile.utils.Logger;

import unnamed.ActivityResumedEvent;
import unnamed.AppEventBus;
import unnamed.RequestManager;
import unnamed.StateHolder;

public class BaseActivity extends AppCompatActivity {

    /**
     * These view fields are set in setContentView from the ids in BaseActivity_ViewBinding;
     * cToolbar is required, and the other four are null on a layout that lacks their id.
     */
    protected CenteredTitleToolbar cToolbar;

    protected Toolbar mToolbar;

    protected TextView tvTitle;

    protected TabLayout mTab;

    protected LinearLayout loadingLayout;

    /**
     * Set by the component's inject call in onCreate, so they are null before then.
     */
    protected AppEventBus eventBus;
    protected StateHolder stateHolder;
    public RequestManager requestManager;
    /**
     * The same store as requestManager, under the names some screens read it by.
     */
    protected RequestManager userSession;
    protected RequestManager preferences;
    protected RequestManager settings;

    /**
     * If the LOCATION_MODE setting is missing, the exception is swallowed and the mode stays 0,
     * which equals LOCATION_MODE_OFF, so the result is false.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.toString();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public Boolean checkLocationEnabled(Context context) {
        return isLocationEnabled(context);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource lookup in the activity uses the locale stored
        // under "language_key".
        super.attachBaseContext(MembersInjectorHelper.wrapContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onResume, which reads eventBus.
        buildComponent().inject(this);
        applyManifestTitle();
    }

    @Override
    public void setContentView(int layoutResId) {
        getDelegate().setContentView(layoutResId);
        // Binding after the layout is set lets ButterKnife find the views by id in the new
        // content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so the activity is only registered while it is
        // in the foreground.
        ComponentProvider.getComponent(this)
                .getPreferences().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus.post(new ActivityResumedEvent(this));
        ComponentProvider.getComponent(this).getPreferences().register(this);
    }

    /**
     * Each call builds a new ActivityModule around this activity; the two getters below return the
     * same thing.
     */
    protected ComponentInjector buildComponent() {
        return ComponentProvider.getComponent(this)
                .viewInjector(new ActivityModule(this));
    }

    protected ComponentInjector getActivityComponent() {
        return buildComponent();
    }

    protected ComponentInjector getBuildComponent() {
        return buildComponent();
    }

    protected void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Uses the activity's label from the manifest as its title
     */
    protected void applyManifestTitle() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            // labelRes is 0 when the manifest entry has no label resource, and the default title
            // is kept then.
            if (info.labelRes != 0) {
                setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logWarning("", e.toString());
        }
    }

    protected void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
