/*
 * Shows the detail of one water disruption. onCreate binds the views, injects the
 * UnscheduledPresenter and attaches this activity to it, and sets the fixed labels. It then reads
 * a WaterDisruption and a region name from the intent and asks the presenter for the matching
 * detail, choosing the call by the disruption's type. The presenter answers through the
 * UnscheduledCallback methods. These show the loader, fill the fields on success, or hide the
 * loader and report the error. start builds the intent carrying these extras.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.UnscheduledResponse;
import com.brivotro.cris.mobile.model.Timeline;
import com.brivotro.cris.mobile.model.Unscheduled;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.UnscheduledCallback;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.UnscheduledPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import java.util.List;

public class PreferredLocationDetailActivity extends BaseActivity implements UnscheduledCallback {
    @BindView(R.id.exit) ImageView exit;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.tv_sub_title) TextView subTitle;
    @BindView(R.id.tv_edit) TextView edit;
    @BindView(R.id.fl_search) FrameLayout search;
    @BindView(R.id.fl_share) FrameLayout share;
    @BindView(R.id.iv_scheduled) ImageView scheduled;
    @BindView(R.id.iv_unscheduled) ImageView unscheduled;
    @BindView(R.id.tv_type_name) TextView typeName;
    @BindView(R.id.tv_desc) TextView description;
    @BindView(R.id.tv_date_start) TextView dateStart;
    @BindView(R.id.tv_est_time) TextView estTime;
    @BindView(R.id.tv_caused) TextView caused;
    @BindView(R.id.tv_location) TextView location;
    @BindView(R.id.tv_affected) TextView affected;
    @BindView(R.id.tv_latest_info) TextView latestInfo;
    @BindView(R.id.tv_dt) TextView dt;
    @BindView(R.id.tv_ect) TextView ect;
    @BindView(R.id.tv_causeby) TextView causeby;
    @BindView(R.id.tv_locate) TextView locate;
    @BindView(R.id.tv_affect_area) TextView area;
    @BindView(R.id.tv_latest) TextView latest;

    /**
     * Assigned by buildComponent().inject in onCreate, and must be set before attachView is called
     * on it.
     */
    UnscheduledPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pref_location_detail);
        // Binding has to follow setContentView. Before that the layout's views do not exist, and
        // the required lookups would throw.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Injection fills presenter, so this step has to come before attachView or presenter would
        // still be null.
        buildComponent().inject(this);
        presenter.attachView(this);

        initLabels();

        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and the screen shows only the fixed labels.
        if (bundle != null) {
            WaterDisruption waterDisruption = bundle.getParcelable("water");
            String name = bundle.getString("region");
            subTitle.setText(name);
            if (waterDisruption != null) {
                // Type 1 loads through loadUnscheduledOne and type 2 through loadUnscheduledTwo.
                // Any other type, or a null disruption, starts no load, so no callback follows.
                if (waterDisruption.getType() == 1) {
                    presenter.loadUnscheduledOne(waterDisruption.getId());
                } else if (waterDisruption.getType() == 2) {
                    presenter.loadUnscheduledTwo(waterDisruption.getId());
                }
            }
        }
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onSuccess(int status, UnscheduledResponse unscheduledResponse) {
        hideLoading();

        Unscheduled unscheduled = unscheduledResponse.getData();
        if (status == 1) {
            typeName.setText(getString(R.string.label_scheduled));
        } else if (status == 2) {
            typeName.setText(getString(R.string.label_unscheduled));
            description.setText(unscheduled.getTitle());
            dateStart.setText(unscheduled.getStartDateFormatted());
            // When there is no end date, estTime keeps its text from the layout instead of being
            // set to null.
            if (unscheduled.getEndDateFormatted() != null) {
                estTime.setText(unscheduled.getEndDateFormatted());
            }
            // The affected-area text is parsed as HTML, so tags in it render as formatting rather
            // than showing literally.
            affected.setText(Html.fromHtml(unscheduled.getAffectedAreas()));

            scheduled.setVisibility(View.GONE);
            this.unscheduled.setVisibility(View.VISIBLE);

            caused.setText(unscheduled.getDetail());

            // Each timeline entry is added on its own line. append keeps any text already in
            // latestInfo, so entries from a later call are added below the earlier ones.
            List<Timeline> timelines = unscheduled.getTimeline();
            for (Timeline timeline : timelines) {
                latestInfo.append(Html.fromHtml(timeline.getInfo()) + "\n");
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        new ErrorHandler(this).showError(throwable);
    }

    @OnClick(R.id.fl_share) void shareClicked() {

    }

    /**
     * tvTitle is inherited, not declared here. When it is null, this whole block is skipped, so
     * share, back and the column labels keep their layout state.
     */
    private void initLabels() {
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            // toUpperCase with no argument uses the device's default locale.
            tvTitle.setText(getString(R.string.label_water_disruption).toUpperCase());
            dt.setText(getString(R.string.label_date_time));
            ect.setText(getString(R.string.label_est_time));
            causeby.setText(getString(R.string.label_caused_by));
            locate.setText(getString(R.string.label_location));
            area.setText(getString(R.string.label_affected_area));
            latest.setText(getString(R.string.label_latest_info));
            back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the disruption under "water" and description under "region", which are the keys
     * onCreate reads. onCreate reads the disruption back with getParcelable.
     */
    public static void start(Activity source, WaterDisruption unscheduled, String description,
                             String name) {
        Intent intent = new Intent(source, PreferredLocationDetailActivity.class);
        intent.putExtra("water", unscheduled);
        intent.putExtra("region", description);
        intent.putExtra("name", name);
        source.startActivity(intent);
    }
}
