/*
 * Lists water disruptions in a vertical RecyclerView, or shows an empty-state panel when there are
 * none. newInstance serialises the list to JSON in the arguments, and onViewCreated parses it back
 * and feeds it to the adapter. After that, updateDisruptions, called from
 * SearchActivity.updateFragments, swaps in filtered lists.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.SearchAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScheduledFragment extends BaseFragment {
    RecyclerView recyclerView;
    RelativeLayout ll_empty;
    TextView titleEmpty;
    TextView contentEmpty;

    SearchAdapter adapter;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. The data comes
     * back from the arguments, not from fields.
     */
    public ScheduledFragment() {

    }

    /**
     * Gson turns the list into a JSON string stored under "type". The fragment therefore keeps its
     * own snapshot, and later changes to the caller's list do not reach it.
     */
    public static ScheduledFragment newInstance(List<WaterDisruption> type) {
        ScheduledFragment scheduledFragment = new ScheduledFragment();
        Bundle args = new Bundle();

        Gson gson = new Gson();
        String json = gson.toJson(type);

        args.putString("type", json);
        scheduledFragment.setArguments(args);

        return scheduledFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_water_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new SearchAdapter(getActivity());
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic element type that erasure would otherwise lose,
        // so Gson builds WaterDisruption objects rather than maps.
        Type listType = new TypeToken<ArrayList<WaterDisruption>>() {
        }.getType();
        List<WaterDisruption> result = gson.fromJson(getArguments().getString("type"), listType);

        adapter.setItems(result);
        adapter.setConfig(SearchConfig.get());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A null filter is passed on first display.
        updateDisruptions(result, null);
    }

    /**
     * An empty list shows the empty-state panel with fixed texts and leaves the adapter's rows as
     * they were. A non-empty list hides the panel and hands the list and filter to the adapter.
     */
    public void updateDisruptions(List<WaterDisruption> disruptions, String filter) {
        if (disruptions.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            titleEmpty.setText(getString(R.string.label_all_good));
            contentEmpty.setText(getString(R.string.label_empty_disruption));
        } else {
            ll_empty.setVisibility(View.GONE);
            adapter.setItemsWithFilter(disruptions, filter);
        }
    }
}
