/*
 * Runs the region picker screen. onCreate binds views, asks the presenter to load regions and
 * builds a centred chip grid of regions. The presenter answers through onSuccess, which fills the
 * city spinner and copies the saved region choices onto the loaded regions. Each region tap
 * re-splits selected and unselected regions, updates push topic subscriptions, sends the
 * enrollment and stores both lists. The request manager holds the saved city and regions that link
 * these steps.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RegionRequest;
import com.brivotro.cris.mobile.client.entity.response.RegionResponse;
import com.brivotro.cris.mobile.model.City;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ObjectCallback;
import com.brivotro.cris.mobile.ui.hello.adapter.CityAdapter;
import com.brivotro.cris.mobile.ui.hello.adapter.RegionAdapter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;
import unnamed.RegionPresenter;

public class RegionActivity extends BaseActivity implements ObjectCallback,RegionAdapter.OnRegionClickListener {
    /**
     * Must be set by buildComponent().inject(this) in onCreate, because setCallback and
     * loadRegions run right after it.
     */
    RegionPresenter presenter;

    ImageView background;

    ImageView back;

    TextView title;
    TextView desc;
    TextView desc2;
    ImageView map;

    Spinner spinner;

    RecyclerView recyclerView;

    TextView region;
    TextView select;

    private RegionAdapter regionAdapter;

    /**
     * Package-visible so ActivityCitySelectListener can map a spinner position to a City; it is
     * replaced on each region response.
     */
    CityAdapter cityAdapter;

    /**
     * Every response hides the loading indicator, but only a RegionResponse changes the screen.
     */
    @Override
    public void onSuccess(Object response) {
        hideLoading();
        if (response instanceof RegionResponse) {
            RegionResponse regionResponse = (RegionResponse) response;

            requestManager.setRegionLoaded(true);

            List<Region> regions = regionResponse.getData();
            // Cities of all regions are joined in response order, so spinner positions run across
            // regions. For example, regions with 2 and 3 cities give positions 0 to 4, and
            // position 2 is the first city of the second region.
            List<City> cities = new ArrayList<>();
            for (Region region : regions) {
                cities.addAll(region.getCities());
            }
            cityAdapter = new CityAdapter(this, R.layout.item_city, cities);
            spinner.setAdapter(cityAdapter);
            // The saved city is selected again first, so the spinner's first selection event
            // saves that same city rather than the first one.
            City savedCity = requestManager.getSelectedCity();
            // Ids are compared over the whole list, so with duplicate ids the last match wins; a
            // null saved city skips the loop.
            for (int i = 0; savedCity != null && i < cities.size(); i++) {
                if (cities.get(i).getId() == savedCity.getId()) {
                    spinner.setSelection(i);
                }
            }
            spinner.setOnItemSelectedListener(new ActivityCitySelectListener(this));


            regionAdapter.setRegions(regionResponse.getData());
            markSelectedRegions(regionResponse.getData());
        }
    }

    void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before inject, and the view fields are used right after inject, so
        // they must be bound by then.
        setContentView(R.layout.activity_region);
        buildComponent().inject(this);

        presenter.setCallback(this);

        title.setText("Selangor".toUpperCase());
        desc.setText(getString(R.string.label_welcome_air));
        desc2.setText(getString(R.string.label_select_region));
        select.setText(getString(R.string.label_you_select));

        presenter.loadRegions();

        regionAdapter = new RegionAdapter(this);
        regionAdapter.setOnRegionClickListener(this);

        // Chips go in horizontal rows with the centre row strategy; each item's gravity comes from
        // ActivityChipGravity.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(RegionActivity.this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setChildGravity(Gravity.TOP)
                .setGravityResolver(ActivityChipGravity.INSTANCE)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_CENTER)
                .withLastRow(true)
                .build();
        recyclerView.setLayoutManager(chipsLayoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.item_space),
                getResources().getDimensionPixelOffset(R.dimen.item_space)));
        recyclerView.setAdapter(regionAdapter);
        ViewCompat.setLayoutDirection(recyclerView, 2);

        // type 1 shows the back button and the background
        Intent intent = getIntent();
        // With no intent, both views are hidden. With an intent, type 1 shows them, and any other
        // type, including the default 0 for a missing extra, leaves the layout's own visibility.
        if (intent != null) {
            int type = intent.getIntExtra("type", 0);

            if (type == 1) {
                background.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        } else {
            background.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }

        stateHolder.setScreenName("Preferred Location");
    }

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Copies the selected flag of each saved region onto the response region with the same id,
     * leaving unmatched regions as they are, then refreshes the adapter and writes a count label.
     * The count is the size of the saved list: 3 saved regions give "3" plus the plural label
     * built with HtmlHelper, while 1 or 0 give the number, a space and the singular label.
     */
    private void markSelectedRegions(List<Region> responseRegions) {
        List<Region> regions = new ArrayList<>(requestManager.getSelectedRegions());
        for (Region a : responseRegions) {
            for (Region b : regions) {
                if (a.getId() == b.getId()) {
                    a.setSelected(b.isSelected());
                }
            }
        }
        regionAdapter.setRegions(responseRegions);
        String region = " " + getString(R.string.label_region);
        if(requestManager.getSelectedRegions().size() > 1) {
            region = HtmlHelper.builder(" ").append(getString(R.string.label_regions)).toString();
        }
        region = requestManager.getSelectedRegions().size() + region;
        this.region.setText(region);
    }

    @Override
    public void onRequestStarted() {
        showLoading();
    }

    /**
     * Does not flip the tapped region itself. It reads every region's current flag from the
     * adapter and rebuilds the whole split, so every region's topic is subscribed or unsubscribed
     * again on each tap.
     */
    @Override
    public void onRegionClick(int position, Region region) {
        regionAdapter.notifyDataSetChanged();

        List<Region> regions = regionAdapter.getRegions();
        List<Region> selected = new ArrayList<>();
        List<Region> unselected = new ArrayList<>();
        for (Region region1 : regions) {
            if (region1.isSelected()) {
                selected.add(region1);
                // The topic name is the district code, a dash and the user id; for example,
                // district "05" and user 42 give "05-42".
                Helper.subscribeAndroidTopic(region1.getDistrictCode() + "-" + requestManager.getUserId());
            } else {
                unselected.add(region1);
                Helper.unsubscribeAndroidTopic(region1.getDistrictCode() + "-" + requestManager.getUserId());
            }
        }
        presenter.enrollRegions(new RegionRequest.Builder().setDistrict(Helper.getRegionIds(selected)).build());

        // Saved before markSelectedRegions, which reads the saved lists for the flags and the
        // count; in the other order the label would show the previous count.
        requestManager.saveSelectedRegions(selected);
        requestManager.saveUnselectedRegions(unselected);
        markSelectedRegions(regions);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        new ErrorHandler(this).showError(e);
    }
}
