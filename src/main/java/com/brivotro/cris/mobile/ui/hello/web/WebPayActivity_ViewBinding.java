/*
 * Connects WebPayActivity's view fields to the views in its content layout, wires the reload icon,
 * and releases all of this in unbind. Most fields use required lookups, which throw when the id is
 * missing. The icon is found with findViewById and castView instead. Its view is kept in
 * iconRightView so unbind can detach the click listener. unbind nulls the kept target first, so a
 * second call throws.
 */
package com.brivotro.cris.mobile.ui.hello.web;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.AnimateProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebPayActivity target;

  /**
   * Kept separately because unbind nulls target.iconRight but still has to remove the click
   * listener from this view.
   */
  private View iconRightView;

  public WebPayActivity_ViewBinding(final WebPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // A plain lookup, yet setOnClickListener below dereferences view directly, so the layout must
    // contain this id.
    view = source.findViewById(R.id.icon_right);
    target.iconRight = Utils.castView(view, R.id.icon_right, "field 'iconRight'", ImageView.class);
    iconRightView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession. Each accepted tap
    // calls onReload, which does nothing until a page has finished loading.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReload();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.titleWrapper = Utils.findRequiredViewAsType(source, R.id.title_wrapper, "field 'titleWrapper'", LinearLayout.class);
    target.progressBarFrame = Utils.findRequiredViewAsType(source, R.id.progress_bar_frame, "field 'progressBarFrame'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimateProgressBar.class);
  }

  @Override
  public void unbind() {
    WebPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.webview = null;
    target.subTitle = null;
    target.titleWrapper = null;
    target.progressBarFrame = null;
    target.progressBar = null;

    // Detaching the listener drops the anonymous class's hold on the target, which it captured
    // when the constructor ran.
    iconRightView.setOnClickListener(null);
    iconRightView = null;

    super.unbind();
  }
}
