/*
 * Lists press releases with swipe-to-refresh, driven by PressReleasePresenter. onCreate injects
 * the presenter and attaches this fragment, and onResume and swipes call loadPressReleases. The
 * presenter answers through showListLoading, showPressReleases and showError, which toggle the
 * loading indicator and switch between the list and an empty panel. Item taps either open a PDF
 * attachment in another app or go to the detail screen, and onStop clears pending requests.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.PressReleaseResponse;
import com.brivotro.cris.mobile.model.PressDetail;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.QuietCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.adapter.PressReleaseAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import java.util.List;
import java.util.Objects;

import unnamed.HtmlHelper;

/**
 * Lists press releases. It implements QuietCallback, but PressReleasePresenter casts its view to
 * this class. So showListLoading, showPressReleases and showError must stay public with these
 * signatures.
 */
public class PressReleaseFragment extends BaseFragment implements PressReleaseAdapter.OnItemClickListener, QuietCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * PressReleaseFragment_ViewBinding assigns these view fields; they are null outside the bound
     * view's lifetime.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageView imageEmpty;
    TextView secondEmptyText;
    RelativeLayout llEmpty;
    TextView lastEmpty;
    /**
     * Made in onViewCreated and set on the RecyclerView only when a response holds at least one
     * item.
     */
    PressReleaseAdapter adapter;
    PressReleasePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_press_release, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HtmlHelper.setUp(recyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new PressReleaseAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView, because attachView is called on the field it
        // assigns.
        buildComponent().inject(this);
        presenter.attachView(this);
    }

    public void showListLoading() {
        showLoading();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed straight away. Loading progress shows through
        // showListLoading instead.
        swipeRefreshLayout.setRefreshing(false);
        presenter.loadPressReleases();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a fresh fetch of the press releases.
        presenter.loadPressReleases();
    }

    public void onItemClick(int position, PressDetail pressDetail) {
        analyticsLogger.logEvent("Announcement Details");
        // Post type 2 carries a PDF attachment that is opened in an external viewer
        if (pressDetail.getPostType() == 2) {
            // A null attachment path shows a message instead of launching a viewer.
            if (pressDetail.getAttachmentPath() == null) {
                DialogUtils.showMessage(getString(R.string.label_pdf_missing), getActivity());
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The path is parsed as a URI and typed application/pdf, so the system offers only
            // apps that handle PDFs.
            intent.setDataAndType(Uri.parse(pressDetail.getAttachmentPath()), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // NO_HISTORY drops the viewer from the back stack once the user leaves it.
            startActivity(intent);
        } else {
            // All other post types open the detail activity keyed by the item's hashslug.
            PressReleaseDetailActivity.start(getActivity(), pressDetail.getHashslug(), 0);
        }
    }

    public void showPressReleases(PressReleaseResponse pressReleaseResponse) {
        hideLoading();
        List<PressDetail> pressDetailList = pressReleaseResponse.getData();

        // Example: an empty list shows the panel with the announcement-empty text, hides lastEmpty
        // and removes the adapter; five items hide the panel and pass all five to setItems.
        if (pressDetailList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            imageEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_box));
            // requireNonNull throws if the fragment has no activity when the response arrives.
            imageEmpty.getDrawable().setTint(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.md_blue_700));

            secondEmptyText.setText(getString(R.string.label_announcement_empty));
            lastEmpty.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            adapter.setItems(pressDetailList);
        }
    }

    public void showError(Throwable e) {
        // The loading indicator is cleared before ErrorHandler reports the failure.
        hideLoading();
        new ErrorHandler(getContext()).showError(e);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here means no pending request reaches the fragment after it stops; onResume
        // loads again.
        presenter.clearSubscriptions();
    }
}
