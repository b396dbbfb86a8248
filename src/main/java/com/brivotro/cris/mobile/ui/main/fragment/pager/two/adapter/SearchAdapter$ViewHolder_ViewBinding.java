/*
 * Connects a SearchAdapter.ViewHolder to its row. The constructor fills ten fields, from the card
 * and schedule icons to the text views and the progress indicator with its frame, and unbind nulls
 * them all and drops the holder. The adapter's bind code reads every one of these fields, so each
 * must be set before binding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;

import butterknife.internal.Utils;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, stops
    // binding with an error naming the field.
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
    target.imgScheduled = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'imgScheduled'", ImageView.class);
    target.imgUnscheduled = Utils.findRequiredViewAsType(source, R.id.iv_unschedule, "field 'imgUnscheduled'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'type'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    // circular_progress must be a CircularProgressIndicator and fragment_progress a FrameLayout,
    // the frame the adapter hides when the percentage is zero or less.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'indicator'", CircularProgressIndicator.class);
    target.frameIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_progress, "field 'frameIndicator'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call throws.
    this.target = null;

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
