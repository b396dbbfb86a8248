/*
 * Connects a PreferredLocationDetailActivity to the views of its layout. It looks each view up by
 * resource id in the root view and casts it into the activity's fields. The back image and share
 * frame also get click listeners: back calls the activity's onBackPressed, and share calls
 * shareClicked. unbind clears the target, nulls every field, detaches the two listeners, then
 * calls the superclass. Calling unbind a second time throws IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreferredLocationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is what lets the guard in unbind detect a repeated call.
   */
  private PreferredLocationDetailActivity target;

  /**
   * The raw View that received the back listener, kept so unbind can detach the listener from the
   * same object.
   */
  private View backView;

  private View shareView;

  /**
   * Every id here must exist in source with the expected view class, or ButterKnife's Utils throws
   * IllegalStateException naming the field.
   */
  public PreferredLocationDetailActivity_ViewBinding(final PreferredLocationDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
    // The listener calls onBackPressed, so tapping the back image behaves like the system back
    // action.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap doesn't
    // trigger the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitle'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'edit'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'search'", FrameLayout.class);
    // The share frame is stored both in the share field and in shareView, the latter so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'share' and method 'shareClicked'");
    target.share = Utils.castView(view, R.id.fl_share, "field 'share'", FrameLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareClicked();
      }
    });
    // The two status icons are plain fields. onSuccess in the activity toggles their visibility.
    target.scheduled = Utils.findRequiredViewAsType(source, R.id.iv_scheduled, "field 'scheduled'", ImageView.class);
    target.unscheduled = Utils.findRequiredViewAsType(source, R.id.iv_unscheduled, "field 'unscheduled'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'typeName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'dateStart'", TextView.class);
    target.estTime = Utils.findRequiredViewAsType(source, R.id.tv_est_time, "field 'estTime'", TextView.class);
    target.caused = Utils.findRequiredViewAsType(source, R.id.tv_caused, "field 'caused'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.affected = Utils.findRequiredViewAsType(source, R.id.tv_affected, "field 'affected'", TextView.class);
    target.latestInfo = Utils.findRequiredViewAsType(source, R.id.tv_latest_info, "field 'latestInfo'", TextView.class);
    target.dt = Utils.findRequiredViewAsType(source, R.id.tv_dt, "field 'dt'", TextView.class);
    target.ect = Utils.findRequiredViewAsType(source, R.id.tv_ect, "field 'ect'", TextView.class);
    target.causeby = Utils.findRequiredViewAsType(source, R.id.tv_causeby, "field 'causeby'", TextView.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'locate'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_affect_area, "field 'area'", TextView.class);
    target.latest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'latest'", TextView.class);
  }

  /**
   * Throws on a second call because the first call clears this.target. The local copy keeps the
   * field nulling working after that.
   */
  @Override
  public void unbind() {
    PreferredLocationDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.exit = null;
    target.back = null;
    target.subTitle = null;
    target.edit = null;
    target.search = null;
    target.share = null;
    target.scheduled = null;
    target.unscheduled = null;
    target.typeName = null;
    target.description = null;
    target.dateStart = null;
    target.estTime = null;
    target.caused = null;
    target.location = null;
    target.affected = null;
    target.latestInfo = null;
    target.dt = null;
    target.ect = null;
    target.causeby = null;
    target.locate = null;
    target.area = null;
    target.latest = null;

    // Detaching the listeners lets the views stop holding the activity through the captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
