/*
 * Shows a status screen with three swipeable tabs for enquiry, complaint and reconnection, all
 * built from one Status object parsed from the fragment's arguments. onViewCreated parses the
 * JSON, fills a FragmentTabAdapter with the three child fragments, attaches it to the pager and
 * then styles the tab titles in setupTabs. The page-change callbacks are registered but do
 * nothing. The exit button wired in MyStatusFragment_ViewBinding is what reports back through
 * StatusListener.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Status;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.EnquiryStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ReconnectionStatusFragment;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.google.gson.Gson;

import unnamed.ViewPagerHelper;

public class MyStatusFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    BlockViewPager mPager;

    FragmentTabAdapter pagerAdapter;

    /**
     * Read by the exit click handler in MyStatusFragment_ViewBinding, which calls onTabSelected(0)
     * on it only when it is not null.
     */
    StatusListener listener;

    public MyStatusFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_my_status));
            tvTitle.setAllCaps(true);
        }

        if (mTab != null) {
            mTab.setVisibility(View.VISIBLE);
        }

        // Requires arguments holding a JSON Status under the key content; the one parsed object is
        // handed to all three tab fragments.
        Status status = new Gson().fromJson(getArguments().getString("content"), Status.class);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(EnquiryStatusFragment.newInstance(status), getString(R.string.label_enquiry));
        pagerAdapter.addFragment(ComplaintStatusFragment.newInstance(status), getString(R.string.label_complaint));
        pagerAdapter.addFragment(ReconnectionStatusFragment.newInstance(status), getString(R.string.label_reconnection));

        mPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, here 3, keeps every tab fragment alive while the others
        // are shown.
        mPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mPager.setBlocked(false);
        mPager.addOnPageChangeListener(this);

        pagerAdapter.notifyDataSetChanged();
        ViewPagerHelper.setUp(mPager);

        // Runs after the adapter is set because setupWithViewPager builds the tabs from the
        // adapter's pages and titles.
        setupTabs();
    }

    private void setupTabs() {
        mTab.setupWithViewPager(mPager);

        // Walks the TabLayout's own view tree, taking its first child as the strip of tab views
        // and restyling any TextView inside each tab with TabTitle; the casts assume that nesting.
        ViewGroup tabStrip = (ViewGroup) mTab.getChildAt(0);

        for (int i = 0, count = tabStrip.getChildCount(); i < count; i++) {
            ViewGroup tabContainer = (ViewGroup) tabStrip.getChildAt(i);

            for (int j = 0, count2 = tabContainer.getChildCount(); j < count2; j++) {
                View tabChild = tabContainer.getChildAt(j);

                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setTextAppearance(getContext(), R.style.TabTitle);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    public interface StatusListener {

        void onTabSelected(int position);

    }
}
