/*
 * Screen showing one press release. onCreate binds views and injects the presenter. It then
 * attaches itself as the view and requests the item named by the "item_id" extra. The presenter
 * calls back onLoadStarted, then onPressDetailLoaded or onError, which fill the title, date,
 * description and a web view. The "id" extra sets the origin. An origin of 1 makes back and up
 * open the main screen instead of just finishing. Copy and share act only once a detail has
 * loaded.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.progress.ProgressLabel;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.PressDetailResponse;
import com.brivotro.cris.mobile.model.PressDetail;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.PressDetailCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.CustomScrollView;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.HtmlHelper;

public class PressReleaseDetailActivity extends BaseActivity implements PressDetailCallback {

    TextView titleArticle;
    TextView date;
    /**
     * Bound to a long press on the description. Returning false leaves the long press unconsumed.
     */
    protected boolean onDesLongClick() {
        if (pressDetail != null) {
            Helper.copyToClipboard(PressReleaseDetailActivity.this, pressDetail.getMessageShare(), true);
        }
        return false;
    }
    TextView description;
    WebView pressText;
    CardView cvVisit;

    ImageView first;
    TextView tvTitle;
    TextView tvTitleSub;

    Toolbar cToolbar;

    PressDetail pressDetail;

    /**
     * Comes from the "id" extra, read as 0 when the extra is missing. Only the value 1 changes
     * back navigation.
     */
    private int origin = 0;

    /**
     * Copies the share message, then opens a chooser whose text appends the source app label. It
     * does nothing before a detail has loaded.
     */
    void onShareClicked() {
        if (pressDetail != null) {
            Helper.copyToClipboard(PressReleaseDetailActivity.this, pressDetail.getMessageShare(), false);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, pressDetail.getTitle());
            share.putExtra(Intent.EXTRA_TEXT, pressDetail.getMessageShare() + "\n\n\n Source App: " + ProgressLabel.getSourceApp());
            startActivity(Intent.createChooser(share, "Choose sharing method"));
        }
    }

    ImageView end;

    LinearLayout layoutImage;

    CustomScrollView scrollView;

    AVLoadingIndicatorView loading;

    FrameLayout frameLoading;

    LinearLayout layoutLoading;

    CoordinatorLayout coordinatorLayout;
    PressDetailPresenter presenter;

    @Override
    public void onPressDetailLoaded(PressDetailResponse response) {
        hideLoading();
        // Stored so that share and long-press copy have data. Until now, both do nothing.
        pressDetail = response.getData();
        PressDetail item = response.getData();
        titleArticle.setText(Html.fromHtml(item.getTitle()));
        date.setText(item.getPublishDateFormatted());
        description.setText(Html.fromHtml(item.getMessage()));
        // Wraps the raw message HTML in a white, justified body for the web view. With a null base
        // URL, relative links in the message have nothing to resolve against.
        StringBuilder builder = HtmlHelper.newBuilder("<body bgcolor='#ffffff' text='black' style='text-align: justify'>");
        builder.append(item.getMessage());
        builder.append("</body>");
        pressText.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, since binding looks up required views
        // by id.
        setContentView(R.layout.activity_press_detail);
        ButterKnife.bind(this);

        // Injection must come before setView, which uses the injected presenter.
        buildComponent().inject(this);
        // Attached before loading so the presenter's start callback reaches this screen.
        presenter.setView(this);

        tvTitle.setText(getString(R.string.label_menu_announcement).toUpperCase());
        tvTitleSub.setVisibility(View.GONE);
        first.setVisibility(View.GONE);
        end.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_white_for_toolbar));


        Bundle extras = getIntent().getExtras();
        // Without extras, nothing is requested and the screen stays empty.
        if (extras != null) {
            String key = extras.getString("item_id");
            origin = extras.getInt("id");
            presenter.loadPressDetail(key);
        }

        if (cToolbar != null) {
            first.setVisibility(View.GONE);
            setSupportActionBar(cToolbar);
            cToolbar.setNavigationOnClickListener(view -> {
                // Same rule as onBackPressed, so the toolbar's up arrow and the back key behave
                // alike.
                if (origin == 1) {
                    MainActivity.openMain(this);
                } else {

                    finish();
                }
            });
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Note the key swap: the tab goes under "id", read as origin, and the item id under "item_id".
     */
    public static void start(Activity activity, String id, int tab) {
        Intent intent = new Intent(activity, PressReleaseDetailActivity.class);
        intent.putExtra("id", tab);
        intent.putExtra("item_id", id);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadStarted() {
        showLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        // Hides the loading state before reporting, so the error does not sit under a spinner.
        hideLoading();
        new ErrorHandler(PressReleaseDetailActivity.this).showError(throwable);
    }

    @Override
    public void onBackPressed() {
        if (origin == 1) {
            MainActivity.openMain(this);
        } else {
            finish();
        }
    }

}
