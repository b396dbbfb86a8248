/*
 * Fills the three view fields of a PlaceAdapter.ViewHolder from an item_place_list row by id, and
 * clears them on unbind, which throws if called twice.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

public class PlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.ViewHolder target;

  public PlaceAdapter$ViewHolder_ViewBinding(PlaceAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, fails here with the named field.
    target.main = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_place, "field 'main'", TextView.class);
    target.secondary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.secondary_place, "field 'secondary'", TextView.class);
    target.placeItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.place_item, "field 'placeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row views held by the holder.
    target.main = null;
    target.secondary = null;
    target.placeItem = null;
  }
}
