/*
 * Connects HelloActivity's view fields to the layout, routes clicks to its handlers, and undoes
 * both on unbind. Each lookup throws if its view is missing, so the layout must contain the pager,
 * the indicator, the skip text, the next text and the next container. Clicks pass through
 * debouncing listeners, so rapid repeats are dropped.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelloActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelloActivity target;

  private View skipView;

  private View nextView;

  public HelloActivity_ViewBinding(final HelloActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InstaDotView.class);
    View view;
    // One view serves both as the skip field and as the skip click target.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'skip' and method 'onSkipClicked'");
    target.skip = Utils.castView(view, R.id.tv_skip, "field 'skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
    // The next label is only a field; clicks are taken by the surrounding ll_next view, so the
    // whole container acts as the button.
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onNextClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first so that a second unbind throws instead of touching fields that
    // were already nulled.
    HelloActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;
    target.skip = null;
    target.next = null;

    // Removing the listeners stops the views from holding references to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
