/*
 * Binds the eight views of an item_work_order_timeline row into a
 * WorkOrderTimelineAdapter.ViewHolder by id, including the TimelineView marker from the timeline
 * library, and clears them again on unbind. Each lookup passes the field name, so a view that is
 * missing or has the wrong type is reported at bind time.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.github.vipulasri.timelineview.TimelineView;

public class WorkOrderTimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkOrderTimelineAdapter.ViewHolder target;

  public WorkOrderTimelineAdapter$ViewHolder_ViewBinding(WorkOrderTimelineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids are looked up in the row's own view, so each one must exist in that layout.
    target.timeMarker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'timeMarker'", TimelineView.class);
    target.frameIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_icon, "field 'frameIcon'", CardView.class);
    target.line = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrderTimelineAdapter.ViewHolder target = this.target;
    // Refuses a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder no longer refers to the row views.
    target.timeMarker = null;
    target.frameIcon = null;
    target.line = null;
    target.icon = null;
    target.title = null;
    target.date = null;
    target.type = null;
    target.description = null;
  }
}
