/*
 * Shows announcements as swipeable pages, one inflated slide per list entry. When the pager asks
 * for a page, the adapter inflates the slide layout and picks an image source: a thumbnail plus a
 * play icon for videos, otherwise the media URL. It then loads that image with Glide and adds the
 * slide to the container. Tapping a slide passes the whole list and the tapped position to the
 * listener given at construction. The slide view itself is the page key, so adding, matching and
 * removing pages all work on the same object.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.utils.FacebookPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

public class AnnouncementSliderAdapter extends PagerAdapter {

    /**
     * Holds the slide most recently inflated by instantiateItem; the Glide listener reads it when
     * its callback fires, not when the request was made.
     */
    protected View currentView;
    protected Context context;
    protected Activity activity;
    private final List<Announcement> announcements;

    private OnItemClickListener listener;



    public interface OnItemClickListener {
        void onItemClick(List<Announcement> newsList, int position);
    }

    AnnouncementSliderAdapter(Activity activity, Context context, List<Announcement> announcements, OnItemClickListener listener) {
        this.activity = activity;
        this.context = context;
        // A copy, so later changes to the caller's list do not change getCount or the items shown.
        this.announcements = new ArrayList<>(announcements);
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // done there.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return announcements.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentView = mLayoutInflater.inflate(R.layout.slider_images, container, false);
        Announcement announcement = announcements.get(position);
        ImageView newsImage = (ImageView) currentView.findViewById(R.id.image);
        FacebookPlayer facebookPlayer = (FacebookPlayer)currentView.findViewById(R.id.fb_player);
        ImageView playVideo = (ImageView) currentView.findViewById(R.id.iv_play);
        View progressBar = currentView.findViewById(R.id.progress_bar);
        // Hidden up front, so a slide never shows a spinner before or after its load.
        progressBar.setVisibility(View.GONE);

        // Videos show their thumbnail with a play icon; other media show the image itself
        String media;
        if (announcement.getMediaType().equals("video")) {
            media = announcement.getThumbnail();
            playVideo.setVisibility(View.VISIBLE);
        } else {
            media = announcement.getMediaUrl();
            playVideo.setVisibility(View.GONE);
        }
        // Skips the memory cache but caches on disk. The placeholder shows while loading and stays
        // on error.
        Glide.with(context)
                .load(media)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .error(R.drawable.ic_placeholder)
                .placeholder(R.drawable.ic_placeholder)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable)resource;
                        currentView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        // Returning false lets Glide still put the drawable into newsImage itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
                        currentView.findViewById(R.id.progress_bar).setVisibility(View.GONE);

                        return false;
                    }
                })
                .into(newsImage);

        // Index 0 puts the new slide at the bottom of the container's children.
        container.addView(currentView, 0);

        currentView.setOnClickListener(v -> {
            if (listener != null) {
                // Position is the captured page index, so it matches this slide's entry in the
                // copied list.
                listener.onItemClick(announcements, position);
            }
        });

        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key is its own view, so identity is the match.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved and restoreState ignores its input, so pages are rebuilt from the list
        // after recreation.
        return null;
    }
}
