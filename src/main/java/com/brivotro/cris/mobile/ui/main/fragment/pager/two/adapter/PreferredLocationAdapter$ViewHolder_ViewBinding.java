/*
 * Connects a PreferredLocationAdapter.ViewHolder to the item_pref_location row. The constructor
 * fills both schedule icons, the type, the description, the date container and the date text, and
 * unbind nulls them and drops the holder.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class PreferredLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreferredLocationAdapter.ViewHolder target;

  public PreferredLocationAdapter$ViewHolder_ViewBinding(PreferredLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of the wrong class stops binding with an
    // error that names the field, so the layout must hold all six ids.
    target.imgScheduled = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'imgScheduled'", ImageView.class);
    target.imgUnscheduled = Utils.findRequiredViewAsType(source, R.id.iv_unschedule, "field 'imgUnscheduled'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'type'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.lDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'lDate'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferredLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call sees null and throws IllegalStateException.
    this.target = null;

    target.imgScheduled = null;
    target.imgUnscheduled = null;
    target.type = null;
    target.description = null;
    target.lDate = null;
    target.date = null;
  }
}
