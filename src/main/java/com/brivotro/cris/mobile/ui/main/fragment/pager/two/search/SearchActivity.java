/*
 * Search screen for water disruptions. It asks the presenter for all disruptions, splits them by
 * type into unscheduled and scheduled lists, and shows each list in a ScheduledFragment page.
 * updateFragments re-splits a filtered list and pushes it into both pages, and filterDisruptions
 * does the text matching. Tapping a result opens its detail screen along with the search text, and
 * load errors are passed to ErrorHandler.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.model.WaterInfo;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PreferredLocationAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewPagerHelper;

public class SearchActivity extends BaseActivity
        implements PreferredLocationAdapter.OnDisruptionClickListener, WaterDisruptionCallback {
    WaterDisruptionPresenter presenter;

    FrameLayout frameSearch;
    EditText textSearch;
    FrameLayout frameClear;
    TextView empty;
    ViewPager mPager;
    TextView cancel;

    /**
     * Type 1 goes to scheduledDisruptions and any other type to unscheduledDisruptions.
     * allDisruptions keeps every item in load order.
     */
    List<WaterDisruption> scheduledDisruptions = new ArrayList<>();
    List<WaterDisruption> unscheduledDisruptions = new ArrayList<>();
    List<WaterDisruption> allDisruptions = new ArrayList<>();
    FragmentTabAdapter pagerAdapter;

    String searchQuery;

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, SearchActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        buildComponent().inject(this);

        // The view is attached before the load starts, so the presenter's callbacks,
        // onLoadingStarted, onSuccess and onLoadError, have a target.
        presenter.attachView(this);
        presenter.loadWaterDisruptions();
    }

    @Override
    public void onSuccess(WaterDisruptionResponse data) {
        hideLoading();

        // Each element of data is a WaterInfo group. Its disruptions are split by type and also
        // appended to allDisruptions. For example, groups holding types [1, 2] and [3] give one
        // scheduled and two unscheduled items.
        for (int i = 0; i < data.getData().size(); i++) {
            List<WaterDisruption> item = ((WaterInfo) data.getData().get(i)).getData();
            for (WaterDisruption disruption : item) {
                if (disruption.getType() == 1) {
                    scheduledDisruptions.add(disruption);
                } else {
                    unscheduledDisruptions.add(disruption);
                }
            }

            allDisruptions.addAll(item);
        }

        // Registered only after the lists are filled, so text typed before the load completes is
        // not observed.
        textSearch.addTextChangedListener(new SearchTextWatcher(SearchActivity.this));

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Page 0 is unscheduled and page 1 is scheduled. updateFragments relies on this order when
        // it casts getItem(0) and getItem(1).
        pagerAdapter.addFragment(ScheduledFragment.newInstance(unscheduledDisruptions), getString(R.string.label_unscheduled));
        pagerAdapter.addFragment(ScheduledFragment.newInstance(scheduledDisruptions), getString(R.string.label_scheduled));

        cancel.setText(getString(R.string.label_cancel));

        mPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so neither page is torn down while off screen.
        mPager.setOffscreenPageLimit(pagerAdapter.getCount());
        ViewPagerHelper.setup(mPager);
        styleTabTitles();
    }

    @Override
    protected void onDestroy() {
        // Clears the view passed to the presenter in onCreate.
        presenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    /**
     * Hides the keyboard before leaving so it does not stay up over the previous screen.
     */
    void onCancelClicked() {
        Utils.hideKeyboard(this);

        onBackPressed();
    }

    void onClearClicked() {
        // Emptying the field counts as an edit, so any registered text watcher is notified.
        textSearch.setText(null);
    }

    /**
     * Re-splits the filtered list by the same type rule as onSuccess and pushes each part, with
     * the filter, to its page. The fields are replaced by new lists, so the full set survives only
     * in allDisruptions. For example, filtered types [1, 2, 1] put two scheduled items on page 1
     * and one unscheduled item on page 0.
     */
    final void updateFragments(List<WaterDisruption> filteredDisruptions, String filter) {
        scheduledDisruptions = new ArrayList<>();
        unscheduledDisruptions = new ArrayList<>();

        for (int i = 0; i < filteredDisruptions.size(); i++) {
            if (filteredDisruptions.get(i).getType() == 1) {
                scheduledDisruptions.add(filteredDisruptions.get(i));
            } else {
                unscheduledDisruptions.add(filteredDisruptions.get(i));
            }
        }

        ((ScheduledFragment) pagerAdapter.getItem(0)).updateDisruptions(unscheduledDisruptions, filter);
        ((ScheduledFragment) pagerAdapter.getItem(1)).updateDisruptions(scheduledDisruptions, filter);
    }

    /**
     * Keeps items whose title, district name or affected areas contain the query, ignoring case by
     * lower-casing both sides in the default locale. An empty filter keeps every item, since every
     * string contains the empty string. A query of "pipe" keeps a disruption titled "Main Pipe
     * Repair".
     */
    List<WaterDisruption> filterDisruptions(List<WaterDisruption> data, String filter) {
        final String query = filter.toLowerCase();
        final List<WaterDisruption> filteredDisruptions = new ArrayList<>();

        for (WaterDisruption model : data) {
            final String title = model.getTitle().toLowerCase();
            final String area = model.getDistrictName().toLowerCase();
            final String text = model.getAffectedAreas().toLowerCase();

            if (title.contains(query) || area.contains(query) || text.contains(query)) {
                filteredDisruptions.add(model);
            }
        }

        return filteredDisruptions;
    }

    /**
     * The tab layout's first child holds one view per tab, and each TextView inside those views
     * gets the TabTitle text appearance. This must run after setupWithViewPager has created the
     * tabs.
     */
    private void styleTabTitles() {
        mTab.setupWithViewPager(mPager);
        ViewGroup vg = (ViewGroup) mTab.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTextAppearance(this, R.style.TabTitle);
                }
            }
        }
    }

    /**
     * Passes both the stored searchQuery and the live text of the search box to the detail screen.
     */
    @Override
    public void onItemClick(int position, WaterDisruption item) {
        PreferredLocationDetailActivity.start(SearchActivity.this, item, searchQuery, textSearch.getText().toString());
    }

    @Override
    public void onLoadError(Throwable t) {
        // Loading is hidden on failure as well as on success.
        hideLoading();
        new ErrorHandler(this).showError(t);
    }
}
