/*
 * Shows one news post in full. onCreate reads the post id and an origin flag from the launching
 * intent and asks the injected presenter to load the post; the activity implements the load
 * callbacks onLoadStarted, onNewsDetailLoaded and onError. Once the post is loaded, it fills the
 * header, date and message, and its media go into a pager slider that a timer advances. The share,
 * copy and open-link actions use the loaded post and do nothing before it arrives, and back and up
 * navigation depend on the origin flag.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.progress.ProgressLabel;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.NewsDetailResponse;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.model.NewsPost;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.NewsDetailCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery.NewsGalleryActivity;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.List;
import java.util.Timer;

public class NewsDetailActivity extends BaseActivity implements AnnouncementSliderAdapter.OnItemClickListener, NewsDetailCallback {

    Toolbar cToolbar;

    ViewPager mPager;
    InstaDotView indicator;
    TextView    date;
    TextView    description;
    CardView cvVisit;
    ImageView   first;
    TextView    tvTitle;
    TextView    tvTitleSub;
    ImageView   fl_share;
    TextView    tvFb;

    NewsDetailPresenter presenter;
    NewsPost            newsPost;
    /**
     * Set from the "id" extra in onCreate. A value of 1 sends back and up navigation to the main
     * screen; any other value, including the default 0, finishes the activity.
     */
    private            int               sourceId = 0;
    protected          Timer timer;

    /**
     * Copies the share text on a long press and returns false, so the long click is not consumed
     * and the view's other long-press handling still runs.
     */
    protected boolean onDesLongClick() {
        if (newsPost != null)
            Helper.copyToClipboard(NewsDetailActivity.this, newsPost.getMessage_share(), true);
        return false;
    }

    void shareClicked() {
        if (newsPost != null) {
            Helper.copyToClipboard(NewsDetailActivity.this, newsPost.getMessage_share(), false);
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            // Posts of type "tips" or "feeds", in any letter case, get one subject line; every
            // other type gets the other.
            i.putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    newsPost.getType().equalsIgnoreCase("tips")
                            || newsPost.getType().equalsIgnoreCase("feeds") ? "Facebook Northwind Water" : "Northwind Water App Article");
            i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    newsPost.getMessage_share() + "\n\n\n Source App: " + ProgressLabel.getSourceApp());
            startActivity(Intent.createChooser(i, "Choose sharing method"));
        }
    }

    void visitFbClicked() {
        if (newsPost != null) {
            if (newsPost.getPermalinkUrl() != null) {
                Intent  browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsPost.getPermalinkUrl()));
                startActivity(browserIntent);
            }
        }
    }

    @Override
    public void onNewsDetailLoaded(NewsDetailResponse response) {
        hideLoading();
        newsPost = response.getData();
        tvTitle.setText(response.getData().getSection());
        date.setText(response.getData().getPostCreatedTimeFormatted());
        Helper.linkify(response.getData().getMessage(), description);
        mPager.setAdapter(new AnnouncementSliderAdapter(this, this, newsPost.getMedias(), this));
        indicator.setViewPager(mPager);
        // Cancelling the previous timer keeps a repeated load from leaving two timers advancing
        // the same pager.
        if (timer != null)
            timer.cancel();

        // Auto-advance the slider, wrapping back to the first page after the last one
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            // With 3 media on pages 0 to 2, page 2 wraps to 0 and any other page moves one page
            // on; with no media, 0 >= -1 keeps the pager on page 0.
            if (mPager.getCurrentItem() >= newsPost.getMedias().size() - 1) {
                mPager.setCurrentItem(0,true);
            }else{
                mPager.setCurrentItem(mPager.getCurrentItem() + 1,true);
            }
        };
        timer = new Timer();
        // Timer.schedule with a delay and a period runs the task first after 5 seconds and then
        // every 4 seconds; the handler was created on the thread that delivered the load result.
        timer.schedule(new HandlerPostTask(this, handler, runnable), 5000, 4000);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(newsPost.getSection().toUpperCase());

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        getActivityComponent().inject(this);
        // setView comes before loadNews, so the presenter already holds this view when the load
        // begins.
        presenter.setView(this);
        tvTitleSub.setVisibility(View.GONE);
        fl_share.setImageDrawable(getResources().getDrawable(2131231222));

        Intent intent = getIntent();
        if (intent != null) {
            sourceId = intent.getIntExtra("id", 0);
            // If the "item_id" extra is missing, loadNews is still called, with a null id.
            String newsId = intent.getStringExtra("item_id");
            presenter.loadNews(newsId);
        }

        if (cToolbar != null) {
            first.setVisibility(View.GONE);
            setSupportActionBar(cToolbar);

            cToolbar.setNavigationOnClickListener(view -> {
                if (sourceId == 1) {
                    MainActivity.openMain(NewsDetailActivity.this);
                } else {
                    finish();
                }
            });
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Hiding the title text means the label set below is not displayed; onNewsDetailLoaded
            // later replaces it with the upper-cased section.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            getSupportActionBar().setTitle(getString(R.string.label_news));

        }

        tvFb.setText(getString(R.string.label_visit_fb));
    }

    /**
     * Opens this screen for a post id; idType becomes the "id" extra that decides where back
     * navigation leads.
     */
    public static void start(Activity context, String newsId, int idType) {
        Intent starter = new Intent(context, NewsDetailActivity.class);
        starter.putExtra("id", idType);
        starter.putExtra("item_id", newsId);
        context.startActivity(starter);
    }

    @Override
    public void onLoadStarted() {
        showLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        new ErrorHandler(this).showError(e);
    }

    @Override
    protected void onDestroy() {
        // Stops the slider timer so its task no longer fires once the activity is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onItemClick(List<Announcement> items, int position) {
          NewsGalleryActivity.start(this, items, position);
    }
    @Override
    public void onBackPressed() {
        if (sourceId == 1) {
            MainActivity.openMain(NewsDetailActivity.this);
        } else {
            finish();
        }
    }
}
