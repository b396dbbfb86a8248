/*
 * Attaches the five views of a head_item_work_order row to a HeadWorkOrderAdapter.ViewHolder by
 * id, and detaches them on unbind. Each lookup names its field, so a view that is missing or has
 * the wrong type fails at bind time.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

public class HeadWorkOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadWorkOrderAdapter.ViewHolder target;

  public HeadWorkOrderAdapter$ViewHolder_ViewBinding(HeadWorkOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // frameTitle is the tap target that toggles expandData in the adapter, and recyclerView hosts
    // the nested timeline.
    target.frameTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_title, "field 'frameTitle'", LinearLayout.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.expandData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expand_data, "field 'expandData'", LinearLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadWorkOrderAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the holder no longer keeps the row's views.
    target.frameTitle = null;
    target.title = null;
    target.arrow = null;
    target.expandData = null;
    target.recyclerView = null;
  }
}
