/*
 * Wires PayBillActivity's view fields to the layout through Butterknife helpers. The constructor
 * looks up each required view by id, casts it to the field's type, and gives the back and close
 * frames click listeners that call onBackClick and onCloseClick. unbind reverses this by nulling
 * every field and removing both listeners, and it may run only once.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held between construction and unbind; null marks the bindings as cleared.
   */
  private PayBillActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewFrameBack;

  private View viewFrameClose;

  public PayBillActivity_ViewBinding(final PayBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing; the found view serves
    // both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.frame_back, "field 'frameBack' and method 'onBackClick'");
    target.frameBack = Utils.findRequiredViewAsType(view, R.id.frame_back, "field 'frameBack'", FrameLayout.class);
    viewFrameBack = view;
    // Debounced so a rapid repeat tap doesn't run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'imageClose'", ImageView.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'textCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_close, "field 'frameClose' and method 'onCloseClick'");
    target.frameClose = Utils.findRequiredViewAsType(view, R.id.frame_close, "field 'frameClose'", FrameLayout.class);
    viewFrameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", BlockViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedHorizontalProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'data'", TextView.class);
  }

  @Override
  public void unbind() {
    PayBillActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBack = null;
    target.title = null;
    target.imageClose = null;
    target.textCancel = null;
    target.frameClose = null;
    target.count = null;
    target.mPager = null;
    target.progressBar = null;
    target.coordinatorLayout = null;
    target.rlScan = null;
    target.data = null;

    // Listeners are removed so the views stop referring to the activity after unbind.
    viewFrameBack.setOnClickListener(null);
    viewFrameBack = null;
    viewFrameClose.setOnClickListener(null);
    viewFrameClose = null;

    // Base bindings are released last.
    super.unbind();
  }
}
