/*
 * Shows one media item from a news post, passed in as a Parcelable argument. newInstance stores
 * the item in the arguments, onCreate reads it back, and onViewCreated picks the display: videos
 * load their media URL into a web view, and images go to a zoomable image view. In both cases
 * Glide fetches a bitmap, and when it arrives the loading indicator is hidden and the bitmap is
 * set on the image view.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.utils.FacebookPlayer;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class NewsImageFragment extends BaseFragment  {
    AVLoadingIndicatorView mProgressBar;
    SubsamplingScaleImageView mBackgroundView;
    FacebookPlayer webView;
    WebView web;
    protected Announcement announcement;

    /**
     * The item travels in the arguments bundle under "KEY_IMAGE_URI", which onCreate reads back.
     */
    public static NewsImageFragment newInstance(Announcement announcement){
        final Bundle args = new Bundle();
        args.putParcelable("KEY_IMAGE_URI", announcement);
        NewsImageFragment fragment = new NewsImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Reads the argument only while the field is still unset, so a value that is already
        // present is kept.
        if (args != null && announcement == null) {
            announcement = args.getParcelable("KEY_IMAGE_URI");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Videos play in the web view; their thumbnail is still loaded as the background image
        String iUrl = "";
        // Only the exact lowercase "video" selects the web view; every other media type is shown
        // as an image.
        if (announcement.getMediaType().equals("video")) {
            iUrl = announcement.getThumbnail();
            mBackgroundView.setVisibility(View.GONE);
            web.setVisibility(View.VISIBLE);
            web.loadUrl(announcement.getMediaUrl());
        }else{
            mBackgroundView.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
            iUrl = announcement.getMediaUrl();
        }
        // For a video the thumbnail is still decoded and set on the hidden image view; the loading
        // indicator is hidden only when this bitmap arrives.
        Glide.with(mBackgroundView.getContext())
                .asBitmap()
                .load(iUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition source) {
                        Bitmap bitmap = (Bitmap) resource;
                        // The null checks cover a bitmap that arrives after unbinding has nulled
                        // these fields.
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        if (mBackgroundView != null) {
                            mBackgroundView.setImage(ImageSource.bitmap(bitmap));
                        }
                    }
                });

    }
}
