/*
 * Hosts the region picker inside a fragment. onCreate injects the presenter and registers this
 * fragment as its callback, onCreateView inflates the layout, and onViewCreated fills texts,
 * starts the region load and builds the chip grid. A region response fills the city spinner and
 * copies the saved region choices onto the loaded regions. Each region tap re-splits selected and
 * unselected regions, updates push topic subscriptions, sends the enrollment and stores both lists
 * in the request manager.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RegionRequest;
import com.brivotro.cris.mobile.client.entity.response.EnrollRegionResponse;
import com.brivotro.cris.mobile.client.entity.response.RegionResponse;
import com.brivotro.cris.mobile.model.City;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ObjectCallback;
import com.brivotro.cris.mobile.ui.hello.adapter.CityAdapter;
import com.brivotro.cris.mobile.ui.hello.adapter.RegionAdapter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.HtmlHelper;
import unnamed.RegionPresenter;

public class RegionFragment extends BaseFragment implements ObjectCallback,RegionAdapter.OnRegionClickListener {
    /**
     * Must be set by the injection in onCreate, before setCallback runs and before onViewCreated
     * calls loadRegions.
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
     * Package-visible so FragmentCitySelectListener can map a spinner position to a City.
     */
    CityAdapter cityAdapter;

    /**
     * Every response hides the loading indicator; only a RegionResponse changes the screen.
     */
    @Override
    public void onSuccess(Object response) {
        hideLoading();
        if (response instanceof RegionResponse) {
            RegionResponse regionResponse = (RegionResponse) response;

            List<Region> regions = regionResponse.getData();
            // Cities of all regions are joined in response order; for example, regions with 2 and
            // 3 cities give spinner positions 0 to 4.
            List<City> cities = new ArrayList<>();
            for (Region region : regions) {
                cities.addAll(region.getCities());
            }
            // With no host activity, no new adapter is made, so the spinner gets the adapter kept
            // from an earlier response, or null on the first one.
            if(getActivity() != null){
                cityAdapter = new CityAdapter(getActivity(), R.layout.item_city, cities);
            }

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
            spinner.setOnItemSelectedListener(new FragmentCitySelectListener(this));

            regionAdapter.setRegions(regionResponse.getData());
            markSelectedRegions(regionResponse.getData());
        }

        if (response instanceof EnrollRegionResponse) {
            EnrollRegionResponse enrollRegionResponse = (EnrollRegionResponse) response;
        }
    }

    /**
     * The view fields are used right after super.onViewCreated, so they must be bound by that
     * point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title.setText("Selangor".toUpperCase());
        desc.setText(getString(R.string.label_welcome_air));
        desc2.setText(getString(R.string.label_select_region));
        select.setText(getString(R.string.label_you_select));

        presenter.loadRegions();

        regionAdapter = new RegionAdapter(getActivity());
        regionAdapter.setOnRegionClickListener(this);

        // getContext is required to be non-null here, so building the grid on a detached fragment
        // throws NullPointerException; each item's gravity comes from FragmentChipGravity.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(Objects.requireNonNull(getContext()))
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setChildGravity(Gravity.TOP)
                .setGravityResolver(FragmentChipGravity.INSTANCE)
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
        if(getArguments() != null){
            int type = getArguments().getInt("type");

            if (type == 1) {
                background.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        }else{
            background.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the selected flag of each saved region onto the response region with the same id,
     * then writes a count label from the size of the saved list. For example, 3 saved regions give
     * "3" plus the plural label from HtmlHelper, while 1 or 0 give the number, a space and the
     * singular label.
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
     * Does not flip the tapped region itself. It reads every region's current flag and rebuilds
     * the whole split, so every region's topic is subscribed or unsubscribed again on each tap.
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
        new ErrorHandler(getContext()).showError(e);
    }

    /**
     * Injection and callback registration happen here, before onViewCreated starts the load whose
     * result comes back to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);

        presenter.setCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_region, container, false);
    }
}
