/*
 * Shows water-disruption entries split into a preferred-regions tab and an other-regions tab, with
 * a rotating strip of active highlights above them. onCreate injects dependencies and registers
 * the fragment with two presenters: highlightPresenter, a WaterDisruptionPresenter, answers
 * through onSuccess, and waterPresenter, a HighlightPresenter, answers through onHighlightLoaded.
 * onViewCreated and onRefresh both start the two loads; onSuccess partitions the data and rebuilds
 * the tab pager, while onHighlightLoaded fills the highlight pager and starts a rotation Timer.
 * The selected tab and the highlight-pending flag live in prefs.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.HighlightResponse;
import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.model.Highlight;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.model.WaterInfo;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;
import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.HighlightListener;
import com.brivotro.cris.mobile.ui.main.HighlightPagerAdapter;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.BaseWaterInfoPagerFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.HighlightPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenter;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import unnamed.ViewPagerHelper;

public class WaterInfoFragment extends BaseFragment implements WaterDisruptionCallback, ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, HighlightCallback, HighlightListener {

    BlockViewPager mPager;

    SwipeRefreshLayout swipeLayout;

    CardView cvAnnounce;
    TextView title;
    TextView desc;
    FrameLayout search;

    FragmentTabAdapter pagerAdapter;
    /**
     * Both lists are passed to BaseWaterInfoPagerFragment.newInstance in setupPager, and onSuccess
     * clears and refills these same list objects.
     */
    List<WaterInfo> prefLocations = new ArrayList<>();
    List<WaterInfo> otherLocations = new ArrayList<>();

    WaterDisruptionPresenter highlightPresenter;

    FrameLayout setting;
    FrameLayout frameHighlight;
    BlockViewPager highlightPager;
    InstaDotView mIndicator;
    List<Highlight> highlights;
    /**
     * Only one Timer is held: onHighlightLoaded cancels the previous one before scheduling a new
     * one, and onDestroy cancels it.
     */
    Timer highlightTimer;
    HighlightPresenter waterPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_water_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // tvTitle and mTab come from the base fragment and are null-checked, while setting and
        // search are required bindings and are used directly.
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_menu_water_info_full));
            tvTitle.setAllCaps(true);
        }

        if (mTab != null) {
            mTab.setVisibility(View.VISIBLE);
        }
        setting.setVisibility(View.GONE);

        swipeLayout.setOnRefreshListener(this);
        highlightPresenter.loadWaterDisruptions();
        waterPresenter.loadHighlights(true);

        search.setVisibility(View.VISIBLE);
    }

    void onAnnounceLink() {

    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupPager() {
        // A new adapter with two new page fragments built from the current lists is set on every
        // successful disruption load.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(BaseWaterInfoPagerFragment.newInstance(1, prefLocations), getString(R.string.label_pref_location));
        pagerAdapter.addFragment(BaseWaterInfoPagerFragment.newInstance(2, otherLocations), getString(R.string.label_other_location));

        mPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (2), so both tabs stay alive while the other
        // one is shown.
        mPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mPager.setBlocked(true);
        mPager.addOnPageChangeListener(this);
        // prefs.getSelectedTab() returns the position stored by onPageSelected(int).
        mPager.setCurrentItem(prefs.getSelectedTab());
        pagerAdapter.notifyDataSetChanged();

        ViewPagerHelper.setup(mPager);

        setupTabStyle();
    }

    private void setupTabStyle() {
        mTab.setupWithViewPager(mPager);

        // Relies on the TabLayout's view tree: child 0 is a ViewGroup holding one ViewGroup per
        // tab, and each TextView inside a tab gets the TabTitle style. A different tree would make
        // these casts throw ClassCastException.
        ViewGroup vg = (ViewGroup) mTab.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTextAppearance(getContext(), R.style.TabTitle);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Persisting the position lets the next setupPager, including one after a refresh, reopen
        // the same tab.
        prefs.setSelectedTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSuccess(WaterDisruptionResponse waterDisruptionResponse) {

        // Clearing first makes each response replace the previous partition instead of adding to
        // it.
        prefLocations.clear();
        otherLocations.clear();

        // An entry with count > 0 goes to prefLocations if its id equals some preferred region's
        // district code, else to otherLocations; entries with count 0 are dropped. Example: A
        // (count 2, preferred), B (count 0, preferred) and C (count 3, not preferred) give
        // prefLocations [A] and otherLocations [C]. The break stops at the first matching region,
        // so duplicate regions add an entry once.
        for (WaterInfo waterInfo : waterDisruptionResponse.getData()) {
            boolean isPref = false;

            for (Region region : prefs.getPreferredRegions()) {
                if (waterInfo.getId().equals(region.getDistrictCode()) && waterInfo.getCount() > 0) {
                    prefLocations.add(waterInfo);
                    isPref = true;
                    break;
                }
            }

            if (!isPref && waterInfo.getCount() > 0) {
                otherLocations.add(waterInfo);
            }
        }

        hideLoading();
        // setupPager runs only here, so the tab pager has no adapter until the first successful
        // disruption load.
        setupPager();

    }

    @Override
    public void onError(Throwable e) {
        // onError only hides the loader, while onLoadError also reports the error through
        // ErrorHandler.
        hideLoading();
    }

    @Override
    public void onLoadError(Throwable e) {
        hideLoading();

        new ErrorHandler(getContext()).showError(e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView and setView, because both presenters are injected
        // fields and would still be null.
        buildComponent().inject(this);
        highlightPresenter.attachView(this);
        waterPresenter.setView(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        highlightPresenter.clear();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown through showLoading in
        // onLoadingStarted and hidden by the result callbacks.
        swipeLayout.setRefreshing(false);

        highlightPresenter.loadWaterDisruptions();
        waterPresenter.loadHighlights(true);
    }

    @Override
    public void onHighlightLoaded(HighlightResponse object) {
        HighlightResponse.Data data = object.getData();

        highlights = new ArrayList<>(data.getHighlights());

        if (!highlights.isEmpty()) {

            List<Highlight> activeHighlights = new ArrayList<>();
            for (Highlight highlight : highlights) {
                if (highlight.isActive()) {
                    activeHighlights.add(highlight);
                }
            }
            // If highlights exist but none is active, frameHighlight and the pager keep their
            // previous state; only an empty list hides the frame.
            if (!activeHighlights.isEmpty()) {
                frameHighlight.setVisibility(View.VISIBLE);
                highlights = activeHighlights;
                highlightPager.setAdapter(new HighlightPagerAdapter(getActivity(), 1, highlights, this));

                // The indicator and the rotation timer are set up only for two or more active
                // highlights; a single highlight stays on its one page.
                if (highlights.size() > 1) {
                    mIndicator.setViewPager(highlightPager);

                    if (highlightTimer != null) {
                        highlightTimer.cancel();
                    }

                    // Auto-advance the highlight pager, wrapping back to the first page
                    final Handler handler = new Handler();
                    final Runnable runnable = () -> {
                        // When getCurrentItem() is at highlights.size() - 1 the next page is 0, otherwise it +
                        // 1. With 3 highlights the sequence is 0, 1, 2, 0.
                        highlightPager.setCurrentItem(highlightPager.getCurrentItem() >= highlights.size() - 1 ? 0 : highlightPager.getCurrentItem() + 1, true);
                    };

                    // The first advance comes after 5000 ms and then one every 4000 ms;
                    // HighlightTimerTask runs on the Timer's thread and posts to handler, which
                    // new Handler() bound to the looper of the thread running this callback.
                    highlightTimer = new Timer();
                    highlightTimer.schedule(new HighlightTimerTask(this, handler, runnable), 5000, 4000);
                }
            }
        } else {
            frameHighlight.setVisibility(View.GONE);
        }

        // A pending highlight is delivered once: the host, which must be a MainActivity, receives
        // the response through onLoginSuccess, and clearing the flag makes later loads skip this.
        if (prefs.isHighlightPending()) {
            ((MainActivity) Objects.requireNonNull(getActivity())).onLoginSuccess(object);
            prefs.setHighlightPending(false);
        }


        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (highlightTimer != null) {
            highlightTimer.cancel();
        }
    }

    @Override
    public void onHighlightClick(List<Highlight> highlights, int position) {

        // The query is appended directly, so event_url "E" with language "L" and device id "D"
        // becomes "E?lang=L&device_id=D".
        String url = highlights.get(position).getEvent_url();
        StringBuilder builder = new StringBuilder(url);
        builder.append("?lang=");
        builder.append(prefs.getLanguage());
        builder.append("&device_id=");
        builder.append(prefs.getDeviceId());

        HighlightWebActivity.start(getActivity(), builder.toString());

        // The tracker logs the event_url without the added query parameters.
        tracker.logEvent(highlights.get(position).getTitle(), "link", url);
    }
}
