/*
 * Shows a swipe-refreshable list of tips, using the news adapter and FeedsPresenter's loadTips
 * path. onCreate injects the presenter and attaches this fragment as its NewsCallback, and
 * onResume and swipes request tips. Results come back through onLoadStarted, onNewsLoaded and
 * onError, which toggle the loading indicator and switch between the list and an empty panel.
 * onStop clears pending requests.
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
import com.brivotro.cris.mobile.client.entity.response.NewsResponse;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.model.NewsPost;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.NewsCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.adapter.NewsAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import java.util.List;

import unnamed.HtmlHelper;

public class TipFragment extends BaseFragment implements NewsAdapter.OnItemClickListener,
    NewsCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * TipFragment_ViewBinding assigns these view fields from the fragment_tips layout; they are
     * null before binding and after unbind.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageView imageEmpty;
    TextView lastEmpty;
    RelativeLayout llEmpty;
    TextView secondEmptyText;
    NewsAdapter adapter;
    /**
     * Typed FeedsPresenter; this fragment only drives its loadTips path.
     */
    FeedsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewsAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HtmlHelper.setUp(recyclerView);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to precede attachView, since it assigns presenter.
        buildComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onLoadStarted() {
        showLoading();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden right away; onLoadStarted shows the loading indicator instead.
        swipeRefreshLayout.setRefreshing(false);
        presenter.loadTips();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the tips.
        presenter.loadTips();
    }

    @Override
    public void onItemClick(int position, NewsPost post) {
        analyticsLogger.logEvent("Tips Details");
        // Post type 2 carries a PDF attachment that is opened in an external viewer
        if (post.getPostType() == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The first media entry must exist and be an Announcement; the built intent is
            // launched only when its full image is set, and otherwise a message is shown.
            if (((Announcement) post.getMedias().get(0)).getFullImage() != null) {

                intent.setDataAndType(Uri.parse(((Announcement) post.getMedias().get(0)).getFullImage()), "application/pdf");
                // NO_HISTORY keeps the PDF viewer off the back stack after the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } else {
                DialogUtils.showMessage(getString(R.string.label_pdf_missing), getActivity());

            }
        } else {
            // Other post types open the news detail screen keyed by hashslug.
            NewsDetailActivity.start(getActivity(), post.getHashslug(), 0);
        }
    }


    @Override
    public void onNewsLoaded(NewsResponse newsResponse) {
        hideLoading();
        List<NewsPost> newsPostList = newsResponse.getData();
        // Example: zero tips shows the empty panel with the no-tips text and removes the adapter;
        // four tips hides the panel and passes all four to the adapter.
        if (newsPostList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            imageEmpty.setImageDrawable(getResources().getDrawable(R.drawable.empty_box));
            imageEmpty.getDrawable().setTint(ContextCompat.getColor(getActivity(), R.color.md_blue_700));

            secondEmptyText.setText(getString(R.string.label_no_tips));
            lastEmpty.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            adapter.setPosts(newsPostList);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The loading indicator is hidden before ErrorHandler shows the failure.
        hideLoading();
        new ErrorHandler(getContext()).showError(e);
    }

    @Override
    public void onStop() {
        super.onStop();
        // presenter.onStart clears its subscriptions, so a running request cannot call back into a
        // stopped fragment.
        presenter.onStart();
    }
}
