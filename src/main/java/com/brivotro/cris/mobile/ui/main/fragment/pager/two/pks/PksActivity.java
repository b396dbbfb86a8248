/*
 * Hosts a two-page pager for one item, whose id comes from the launching intent: page 0 is a
 * PksListFragment and page 1 is a PksMapFragment, and each gets the id in its arguments. A tooltip
 * overlay is shown or hidden from a static flag on FragmentTabAdapter, and tooltipDismiss hides it
 * and clears that flag. onCreate uses trans, data, data2, map, list and mPager without null
 * checks, so PksActivity_ViewBinding must have filled them by the time setContentView returns.
 * Page changes are recorded in stateHolder by name.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import android.support.transition.TransitionManager;
import unnamed.ViewPagerHelper;

public class PksActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Pager for the two pages; the pager is set as blocked in onCreate, and that setting's effect
     * lives in BlockViewPager.
     */
    BlockViewPager mPager;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout trans;
    TextView data;
    TextView data2;
    TextView map;
    TextView list;

    /**
     * Holds the two fragments in the order they were added, which is also the tab order.
     */
    FragmentTabAdapter pagerAdapter;

    //declare variables
    String itemId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any bound view field is used, because the views are bound against this
        // layout.
        setContentView(R.layout.activity_pks);


        // tvTitle and mTab come from BaseActivity and are null-checked here, unlike this class's
        // own fields.
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_public_water_tap));
            tvTitle.setAllCaps(true);
        }

        if (mTab != null) {
            mTab.setVisibility(View.VISIBLE);
        }

        // If item_id is missing, itemId stays null and null is passed on to both fragments.
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("item_id");
            intent.getStringExtra("item_type");
        }

        // Tooltip overlay is only shown while it has not been dismissed
        if(FragmentTabAdapter.shouldShowTooltip()){
            // shouldShowTooltip is static, so the result does not depend on this activity
            // instance.
            trans.setVisibility(View.VISIBLE);
        } else{
            trans.setVisibility(View.GONE);
        }
        data.setText(getString(R.string.label_tap_map));
        data2.setText(getString(R.string.label_tap_location));
        map.setText(getString(R.string.label_map));
        list.setText(getString(R.string.label_list));


        // Add order sets the page indexes: the list is 0 and the map is 1, which onPageSelected
        // relies on.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        // Each fragment gets its own Bundle, so neither fragment's arguments are shared with the
        // other.
        Fragment listFragment = new PksListFragment();
        Bundle listArgs = new Bundle();
        listArgs.putString("item_id", itemId);
        listFragment.setArguments(listArgs);
        pagerAdapter.addFragment(listFragment, getString(R.string.label_list));

        Fragment mapFragment = new PksMapFragment();
        Bundle mapArgs = new Bundle();
        mapArgs.putString("item_id", itemId);
        mapFragment.setArguments(mapArgs);
        pagerAdapter.addFragment(mapFragment, getString(R.string.label_map));

        mPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both fragments stay alive and the map is not
        // rebuilt when the user switches tabs.
        mPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mPager.setBlocked(true);
        mPager.addOnPageChangeListener(this);


        // Tells the pager that the adapter's content changed after the two fragments were added.
        pagerAdapter.notifyDataSetChanged();

        ViewPagerHelper.setup(mPager);

        // Must come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's page titles.
        styleTabs();

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is hidden because tvTitle already shows the label.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }



    /**
     * Animates the overlay away with the default transition (null) on coordinatorLayout, then
     * clears the static flag so that later onCreate calls hide the overlay.
     */
    public void tooltipDismiss(View view) {
        TransitionManager.beginDelayedTransition(coordinatorLayout,null);
        trans.setVisibility(View.GONE);
        FragmentTabAdapter.setShowTooltip(false);
    }

    /**
     * Launch entry point: it puts the item_id and item_type extras that onCreate reads.
     */
    public static void start(Activity context, String itemId, String counsilType) {
        Intent intent = new Intent(context, PksActivity.class);
        intent.putExtra("item_id", itemId);
        intent.putExtra("item_type", counsilType);
        context.startActivity(intent);
    }

    /**
     * Assumes mTab's first child is the strip holding one ViewGroup per tab; only TextView
     * children of each tab get TabTitle, so with 2 tabs j runs 0 and 1.
     */
    private void styleTabs() {
        mTab.setupWithViewPager(mPager);

        ViewGroup vg = (ViewGroup) mTab.getChildAt(0);

        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTextAppearance(this, R.style.TabTitle);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions match the adapter's add order; any other position leaves the state unchanged.
        switch (position) {
            case 0:
                stateHolder.setState("PKS List");
                break;
            case 1:
                 stateHolder.setState("PKS Map");
                break;
        }
    }
}
