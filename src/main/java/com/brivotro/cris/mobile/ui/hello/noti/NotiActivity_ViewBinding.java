/*
 * Connects NotiActivity to its inflated layout and later disconnects it. The constructor assigns
 * every required view to the activity's package-visible fields. Clicks on the back view go through
 * a debouncing listener to onBackClicked, which calls onBackPressed. unbind clears the fields and
 * that listener and may run only once.
 */
package com.brivotro.cris.mobile.ui.hello.noti;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotiActivity target;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View backView;

  public NotiActivity_ViewBinding(final NotiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    View view;
    // The back view is looked up once and serves both as the back field, after a checked cast to
    // ImageView, and as the click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tWater = Utils.findRequiredViewAsType(source, R.id.tgl_water, "field 'tWater'", ToggleButton.class);
    target.tAnnounce = Utils.findRequiredViewAsType(source, R.id.tgl_announce, "field 'tAnnounce'", ToggleButton.class);
    target.tBill = Utils.findRequiredViewAsType(source, R.id.tgl_bill, "field 'tBill'", ToggleButton.class);
    target.ll_bill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'll_bill'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.wd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'wd'", TextView.class);
    target.announce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'announce'", TextView.class);
    target.bp = Utils.findRequiredViewAsType(source, R.id.tv_bp, "field 'bp'", TextView.class);
  }

  @Override
  public void unbind() {
    NotiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.back = null;
    target.title = null;
    target.tWater = null;
    target.tAnnounce = null;
    target.tBill = null;
    target.ll_bill = null;
    target.desc = null;
    target.wd = null;
    target.announce = null;
    target.bp = null;

    // The anonymous listener captures the activity, so it is removed along with the fields.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
