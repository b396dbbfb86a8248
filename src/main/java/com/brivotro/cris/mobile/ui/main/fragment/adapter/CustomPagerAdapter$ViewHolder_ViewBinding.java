/*
 * Connects a CustomPagerAdapter.ViewHolder to the views of one item_water_info card. The
 * constructor looks up each view by id and stores it in the matching holder field, and unbind
 * releases those fields again. findRequiredViewAsType is given the field name, so a view that is
 * missing or has the wrong type fails at bind time with that name instead of leaving a null field.
 * The binding keeps its holder until unbind, which may be called only once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;

public class CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CustomPagerAdapter.ViewHolder target;

  public CustomPagerAdapter$ViewHolder_ViewBinding(CustomPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup searches the given source view, so each id must exist in the card layout that
    // CustomPagerAdapter inflates.
    target.cvItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
    target.imgScheduled = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'imgScheduled'", ImageView.class);
    target.imgUnscheduled = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_unschedule, "field 'imgUnscheduled'", ImageView.class);
    target.type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'type'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.location = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.indicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'indicator'", CircularProgressIndicator.class);
    target.frameIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_progress, "field 'frameIndicator'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomPagerAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call reaches the check above.
    this.target = null;

    // Nulls every field so the holder no longer refers to the card's views.
    target.cvItem = null;
    target.imgScheduled = null;
    target.imgUnscheduled = null;
    target.type = null;
    target.description = null;
    target.location = null;
    target.date = null;
    target.status = null;
    target.indicator = null;
    target.frameIndicator = null;
  }
}
