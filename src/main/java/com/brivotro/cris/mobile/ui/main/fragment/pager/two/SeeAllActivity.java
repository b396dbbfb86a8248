/*
 * Lists every WaterDisruption of one WaterInfo, which is passed in the launch extras under
 * "water_info", with a toolbar naming that water info. Tapping a row opens
 * PreferredLocationDetailActivity for it. The back view, wired by SeeAllActivity_ViewBinding,
 * calls onBackPressed.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.model.WaterInfo;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PreferredLocationAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PreferredLocationDetailActivity;

import java.util.List;

import unnamed.HtmlHelper;

public class SeeAllActivity extends BaseActivity implements PreferredLocationAdapter.OnDisruptionClickListener {

    TextView tvSub;
    ImageView ivBack;
    TextView title;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    PreferredLocationAdapter adapter;
    /**
     * Kept from onCreate so that onItemClick can pass the name on to the detail screen.
     */
    String waterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up and the list stays empty.
        if (bundle != null) {
            WaterInfo info = bundle.getParcelable("water_info");
            waterName = info.getName();

            title.setText(waterName);
            setupToolbar(info.getName());

            List<WaterDisruption> disruptionList = info.getData();
            // Pull-to-refresh is switched off, and the list stays fixed to what arrived in the
            // Intent.
            swipeRefreshLayout.setEnabled(false);
            adapter = new PreferredLocationAdapter(this);
            adapter.setListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            HtmlHelper.setUp(recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setItems(disruptionList);
        }

    }

    private void setupToolbar(String name) {
        // tvTitle is not declared in this class. When it is null, the whole toolbar setup,
        // including the back icon and the subtitle, is skipped.
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            // toUpperCase uses the device default locale.
            tvTitle.setText(getString(R.string.label_water_disruption).toUpperCase());
            ivBack.setVisibility(View.VISIBLE);
            tvSub.setText(name);
        }
    }


    @Override
    public void onItemClick(int position, WaterDisruption disruption) {
        PreferredLocationDetailActivity.start(this, disruption, waterName, null);
    }

    void onBackClicked() {
        onBackPressed();
    }
}
