/*
 * Base fragment that, in onCreate, injects an event bus, request manager and state holder from the
 * host activity's component, each also stored under several alias fields. ButterKnife binds the
 * shared views in onViewCreated and unbinds them in onDestroy. onResume posts an
 * ActivityResumedEvent for the host activity.
 */
package com.brivotro.cris.mobile.ui.common;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.internal.ActivityModule;
import com.brivotro.cris.mobile.internal.ComponentInjector;
import com.brivotro.cris.mobile.utils.CenteredTitleToolbar;

import unnamed.ActivityResumedEvent;
import unnamed.AppEventBus;
import unnamed.RequestManager;
import unnamed.StateHolder;

public class BaseFragment extends Fragment {

    protected CenteredTitleToolbar cToolbar;

    protected Toolbar mToolbar;

    protected TextView tvTitle;

    protected TabLayout mTab;

    protected LinearLayout loadingLayout;

    protected AppEventBus eventBus;
    protected StateHolder stateHolder;
    public RequestManager requestManager;
    /**
     * The same three objects under the names some screens read them by.
     */
    protected RequestManager userSession;
    protected RequestManager preferences;
    protected RequestManager prefs;
    protected RequestManager session;
    protected RequestManager dataStore;
    protected RequestManager dataManager;
    protected StateHolder tracker;
    protected StateHolder analytics;
    protected StateHolder analyticsLogger;
    protected StateHolder eventTracker;
    protected AppEventBus permissionHelper;

    /**
     * Null until onViewCreated runs, and the only handle for clearing the bindings.
     */
    Unbinder unbinder;

    public BaseFragment() {
    }

    /**
     * Uses getActivity(), so it must run while the fragment is attached, as it is during onCreate.
     */
    protected ComponentInjector buildComponent() {
        return ComponentProvider.getComponent(getActivity())
                .viewInjector(new ActivityModule(getActivity()));
    }

    protected void hideLoading() {
        // loadingLayout is optional in the binding and stays null when the layout has no
        // layout_loading.
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.GONE);
    }

    protected void showLoading() {
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every injected field and alias is set here, before onViewCreated or onResume can use
        // them.
        buildComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers fragments whose view was never created, where no binding exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the event when the fragment is detached, since the event needs the host activity.
        if (getActivity() != null) {
            eventBus.post(new ActivityResumedEvent(getActivity()));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the Unbinder so onDestroy can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
    }
}
