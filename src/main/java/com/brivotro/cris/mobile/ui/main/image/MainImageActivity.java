/*
 * Shows one account's bill as a vertical list of page images, or hands its file URL to another
 * app. onCreate reads the account id and a source flag from the intent that start builds, then
 * sets up the list. It then registers itself as the presenter's callback and asks the presenter to
 * load the bill text. The presenter then drives the screen through onBillTextLoading,
 * onBillTextLoaded or onBillTextError. The source flag kept from onCreate decides in onBackPressed
 * whether back reopens the main screen or only closes this one.
 */
package com.brivotro.cris.mobile.ui.main.image;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BillTextCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class MainImageActivity extends BaseActivity implements BillTextCallback, DialogInterface.OnClickListener{

    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.toolbar)
    Toolbar cToolbar;
    @BindView(R.id.end)
    ImageView end;
    @BindView(R.id.download)
    ImageView download;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Filled by buildComponent().inject(this) in onCreate, so every use of it has to come after
     * that call.
     */
    BillSettingPresenter presenter;
    MainImageAdapter adapter;
    /**
     * Value of the "ID" extra, or 0 when the extra is absent; only the value 1 makes onBackPressed
     * open the main screen instead of finishing.
     */
    int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_image);
        // Must run before presenter.setBillTextCallback and loadBillText below, which need the
        // injected presenter.
        buildComponent().inject(this);

        // Of the toolbar's title texts and icons, only the download icon stays visible on this
        // screen.
        tvTitle.setVisibility(View.GONE);
        tvTitleSub.setVisibility(View.GONE);
        first.setVisibility(View.GONE);
        end.setVisibility(View.GONE);
        download.setVisibility(View.VISIBLE);

        Intent data = getIntent();

        if (cToolbar != null) {
            setSupportActionBar(cToolbar);
            cToolbar.setNavigationOnClickListener(view -> finish());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Pull-to-refresh is switched off, so the bill is loaded only once, from onCreate.
        swipeRefreshLayout.setEnabled(false);


        adapter = new MainImageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HtmlHelper.setUpRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The callback is registered before loadBillText so that the loading, result and error
        // notifications for this request reach this activity.
        presenter.setBillTextCallback(this);
        presenter.loadBillText(data.getStringExtra("ACC_ID"));
        source = data.getIntExtra("ID", 0);
    }

    @Override
    public void onBillTextLoaded(BillTextResponse response) {
        hideLoading();

        // Images are shown only when the list is non-empty and holds no null entry. Otherwise a
        // missing file shows the missing-PDF message. Any other case opens the file URL in an
        // external viewer and closes this screen.
        List<String> images = new ArrayList<>(response.getData().getImage());
        // For example, a list holding one URL and one null falls through to the file checks, while
        // a list of two URLs shows two pages.
        if (!images.isEmpty() && !images.contains(null)) {
            adapter.setItems(images);
        }
        else if (response.getData().getFile() == null) {
            DialogUtils.showMessage(getString(R.string.label_pdf_missing), this);
        } else {
            String url = response.getData().getFile();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Finishing right after launching the viewer keeps this screen from staying behind it.
            finish();
        }

        // The listener keeps this response, so a click re-reads its file URL and shows the
        // missing-PDF message when that URL is null.
        download.setOnClickListener(view -> {
            String file = response.getData().getFile();
            if (file == null) {
                DialogUtils.showMessage(getString(R.string.label_pdf_missing), this);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file)));
            }
        });
    }

    @Override
    public void onBillTextError(Throwable th) {
        hideLoading();
        // This activity implements DialogInterface.OnClickListener and is handed to the alert, so
        // pressing its button runs onClick, which closes the screen.
        DialogUtils.showAlert(getString(R.string.text_error), getString(R.string.label_bill_generated), this, this, null);
    }

    /**
     * Shows the loading indicator that onBillTextLoaded and onBillTextError hide.
     */
    @Override
    public void onBillTextLoading() {
        showLoading();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only source 1 reopens the main screen; any other value, including the default 0, just
        // finishes.
        if (source == 1) {
            MainActivity.openMain(this);
        } else {
            finish();
        }
    }

    /**
     * Stores the account id under "ACC_ID" and the source under "ID", which are the keys onCreate
     * reads back.
     */
    public static void start(Activity activity, String accId , int source) {
        Intent intent = new Intent(activity, MainImageActivity.class);
        intent.putExtra("ACC_ID", accId);
        intent.putExtra("ID", source);
        activity.startActivity(intent);
    }
}
