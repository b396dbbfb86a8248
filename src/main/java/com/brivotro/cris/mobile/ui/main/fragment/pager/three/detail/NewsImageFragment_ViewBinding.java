/*
 * Connects NewsImageFragment's image view, video player, web view and loading indicator after the
 * base binding, and makes a tap on the gallery frame finish the hosting activity. unbind nulls
 * those fields, removes the tap handler and then releases the base bindings; it may run only once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.view.View;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.FacebookPlayer;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsImageFragment target;

  /**
   * Kept so unbind can detach the click handler set on it.
   */
  private View galleryView;

  public NewsImageFragment_ViewBinding(final NewsImageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mBackgroundView'", SubsamplingScaleImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fb_player, "field 'webView'", FacebookPlayer.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.webview, "field 'web'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    View view;
    // This view is looked up by id but is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.fl_gallery, "method 'layoutGalleryOnClicked'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // requireNonNull throws a NullPointerException if the fragment is no longer attached to an
        // activity when the tap is handled.
        Objects.requireNonNull(target.getActivity()).finish();
      }
    });
  }

  @Override
  public void unbind() {
    NewsImageFragment target = this.target;
    // Throws on a repeat call because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundView = null;
    target.webView = null;
    target.web = null;
    target.mProgressBar = null;

    galleryView.setOnClickListener(null);
    galleryView = null;

    super.unbind();
  }
}
