/*
 * Shows a list of WaterInfo entries in a RecyclerView, or an explanatory empty panel when the list
 * is empty. newInstance stores a type code and the list, as Gson JSON, in the arguments;
 * onViewCreated parses the list back and hands it to showWaterInfo. The injected
 * HighlightPresenter reports back through the HighlightCallback methods, which toggle loading and
 * set the list's bottom padding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.HighlightResponse;
import com.brivotro.cris.mobile.model.WaterInfo;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.NewOtherLocationAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.HighlightPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.HtmlHelper;

public class BaseWaterInfoPagerFragment extends BaseFragment implements NewOtherLocationAdapter.Listener, HighlightCallback {


    RecyclerView recyclerView;
    LinearLayout frameFirst;
    FrameLayout frameSecond;
    RelativeLayout ll_empty;
    TextView titleEmpty;
    TextView contentEmpty;
    TextView tvEmpty;

    HighlightPresenter presenter;

    NewOtherLocationAdapter adapter;


    public static BaseWaterInfoPagerFragment newInstance(int type, List<WaterInfo> list) {
        BaseWaterInfoPagerFragment fragment = new BaseWaterInfoPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The list travels as a JSON string under "list", and onViewCreated must parse it with the
        // matching element type.
        bundle.putString("list", new Gson().toJson(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onHighlightLoaded(HighlightResponse response) {

        hideLoading();

        // Padding is set, not added, so each load replaces the previous value: _90sdp at the
        // bottom when there are highlights, zero when there are none.
        if (!response.getData().getHighlights().isEmpty()) {
            recyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen._90sdp));
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, so it must come before setView; swapping the two lines would
        // dereference null.
        buildComponent().inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing type defaults to 0. That matches neither 1 nor 2, so it leads to the generic
        // empty message.
        int type = getArguments().getInt("type", 0);
        String list = getArguments().getString("list");
        // The anonymous TypeToken subclass carries the generic element type, so Gson builds
        // WaterInfo objects for each entry.
        List<WaterInfo> listDisruption = new Gson().fromJson(list, new TypeToken<ArrayList<WaterInfo>>() {
        }.getType());

        showWaterInfo(type, listDisruption);

        tvEmpty.setText(getString(R.string.label_not_found));

    }

    private void showWaterInfo(int type, List<WaterInfo> list) {
        if (!list.isEmpty()) {

            ll_empty.setVisibility(View.GONE);

            // requireNonNull fails fast if the fragment is no longer attached to an activity.
            adapter = new NewOtherLocationAdapter(Objects.requireNonNull(getActivity()));
            adapter.setListener(this);
            adapter.setQuery(preferences.getQuery());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            HtmlHelper.setUp(recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setItems(list);
        } else {

            // Type 1 checks the preferred-location preference and type 2 the other-location one.
            // Each gets its own message only when that list exists and is empty. For example, type
            // 1 with two saved preferred locations but no entries falls through to the all-good
            // texts.
            if (type == 1 && preferences.getPreferredLocations() != null && preferences.getPreferredLocations().isEmpty() && list.isEmpty()) {

                ll_empty.setVisibility(View.VISIBLE);

                titleEmpty.setText(getString(R.string.label_no_pref_select));
                contentEmpty.setText(getString(R.string.label_no_pref_region));

            } else if (type == 2 && preferences.getOtherLocations() != null && preferences.getOtherLocations().isEmpty() && list.isEmpty()) {

                ll_empty.setVisibility(View.VISIBLE);

                titleEmpty.setText(getString(R.string.label_no_other_selected));
                contentEmpty.setText(getString(R.string.label_no_other_region));

            } else {

                ll_empty.setVisibility(View.VISIBLE);

                titleEmpty.setText(getString(R.string.label_all_good));
                contentEmpty.setText(getString(R.string.label_empty_disruption));

            }

        }
    }


}
