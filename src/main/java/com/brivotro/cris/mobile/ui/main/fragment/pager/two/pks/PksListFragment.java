/*
 * Loads one item's detail through the injected ErpDetailPresenter and shows two collapsible lists,
 * PKS entries and water taps, each with its own PksAdapter. The calls run in order: onCreate
 * injects and registers the view, onViewCreated requests the data, and onErpDetailLoaded fills the
 * lists or hides an empty section. A tap in either list stores that item's coordinates in latitude
 * and longitude and opens an ActionSheet. The option then chosen opens Maps or Waze with those
 * stored coordinates.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ErpDetailResponse;
import com.brivotro.cris.mobile.model.Pks;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ErpDetailCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PksAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ErpDetailPresenter;
import com.brivotro.cris.mobile.utils.ActionSheet;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.HtmlHelper;

public class PksListFragment extends BaseFragment implements PksAdapter.OnPksClickListener, ErpDetailCallback, ActionSheet.OnItemSelectedListener, ExpandableLayout.OnExpansionUpdateListener {

    RecyclerView recyclerView;
    ExpandableLayout el;
    RecyclerView recyclerView2;
    ExpandableLayout el2;
    LinearLayout lPks;
    LinearLayout lPili;

    ImageView drop;
    ImageView drop2;

    //Adapter
    PksAdapter pksAdapter;
    /**
     * Both adapters report taps to this fragment through onItemClick.
     */
    PksAdapter waterTapAdapter;

    //presenter
    ErpDetailPresenter presenter;

    //declare variables
    String itemId;
    /**
     * Written by onItemClick and read by onNavigationOptionSelected; each tap overwrites the last
     * one's values.
     */
    Double latitude;
    Double longitude;


    /**
     * The system needs a public no-argument constructor to recreate the fragment.
     */
    public PksListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //inject this controller
        buildComponent().inject(this);
        // Must follow inject, because inject is what fills presenter.
        presenter.setView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pks_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives a null itemId, which is still passed to the presenter.
            itemId = arguments.getString("item_id");

            // The result comes back through onErpDetailLoaded.
            presenter.loadErpDetail(itemId);
        }

        // Initial state: the PKS section is collapsed and the water tap section is expanded.
        el.setExpanded(false);
        el2.setExpanded(true);
    }

    @Override
    public void onItemClick(int position, Pks pks) {
        // The sheet's choice comes back to onNavigationOptionSelected, which uses the coordinates
        // stored below.
        ActionSheet actionSheet = new ActionSheet(getActivity());
        actionSheet.setCancelTitle(getString(R.string.label_cancel));
        actionSheet.setOptionTitles(getString(R.string.label_google_map), getString(R.string.label_waze));
        actionSheet.setListener(this);
        actionSheet.setCancelable(true);
        actionSheet.show();
        latitude = pks.getLatitude();
        longitude = pks.getLongitude();
    }

    @Override
    public void onErpDetailLoaded(ErpDetailResponse response) {

        response.getData();
        // getData() must be non-null here; a null list for either kind is handled the same as an
        // empty one.
        List<Pks> pksList = response.getData().getPks();
        List<Pks> tapList = response.getData().getWater_tap();

            //pks
        if(pksList != null && !pksList.isEmpty()){
            // The list is given to the constructor and again through setItems.
            pksAdapter = new PksAdapter(getActivity(), pksList);
            pksAdapter.setListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            HtmlHelper.setup(recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(pksAdapter);
            pksAdapter.setItems(pksList);

        } else{
            // No PKS entries: collapse and hide the section
            el.setExpanded(false);
            // Rotation 90 is the collapsed arrow, matching the header toggle in the binding class.
            el.collapse();
            drop.setRotation(90);

            // Hiding the header row also removes the tap target that would toggle the empty
            // section.
            lPks.setVisibility(View.GONE);
        }

            //tap
        if(tapList != null && !tapList.isEmpty()){
            waterTapAdapter = new PksAdapter(getActivity(), tapList);
            waterTapAdapter.setListener(this);
            recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
            HtmlHelper.setup(recyclerView2);
            recyclerView2.setHasFixedSize(true);
            recyclerView2.setAdapter(waterTapAdapter);
            waterTapAdapter.setItems(tapList);
        } else{
            // Needed even though onViewCreated expanded el2: an empty tap list must end collapsed
            // with its arrow at 90.
            el2.setExpanded(false);
            el2.collapse();
            drop2.setRotation(90);

            lPili.setVisibility(View.GONE);

        }
    }

    @Override
    public void onExpansionUpdate(float offset, int state) {
    }

    @Override
    public void onNavigationOptionSelected(int navigationPosition) {
        // Same option order as the sheet: 0 is Google Maps and 1 is Waze.
        switch (navigationPosition) {
            case 0:
                Helper.openMaps(Objects.requireNonNull(getActivity()), latitude.toString(), longitude.toString());
                break;
            case 1:
                Helper.openWaze(
                        Objects.requireNonNull(getActivity()),
                        latitude.toString(),
                        longitude.toString());
                break;
        }
    }

}
