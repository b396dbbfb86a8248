/*
 * ButterKnife binding for PayActivity, run after the base activity binding. The constructor finds
 * each required view by id, casts it to its type and stores it in the activity's fields. The close
 * text view is both a field and the trigger for onCLoseClick. unbind nulls every field, detaches
 * the close listener and then unbinds the base.
 */
package com.brivotro.cris.mobile.ui.main.bill;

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

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity target;

  private View closeView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    // The base binding runs first, so its views are in place before this class binds its own.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.titleWrapper = Utils.findRequiredViewAsType(source, R.id.title_wrapper, "field 'titleWrapper'", LinearLayout.class);
    target.progressBarFrame = Utils.findRequiredViewAsType(source, R.id.progress_bar_frame, "field 'progressBarFrame'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimateProgressBar.class);
    View view;
    // One lookup serves both jobs: the view is cast to TextView for the close field and kept as
    // closeView for the listener. The description string names both uses, so a missing id reports
    // the field and the method.
    target.close = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_close, "field 'close' and method 'onCLoseClick'"), R.id.tv_close, "field 'close'", TextView.class);
    this.closeView = view;
    // Debouncing drops rapid repeat taps, so one tap calls onCLoseClick once. This matters because
    // that method may post the amount and finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLoseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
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
    target.close = null;

    // The listener is detached before the reference is dropped, so a late tap cannot reach the
    // cleared activity.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
