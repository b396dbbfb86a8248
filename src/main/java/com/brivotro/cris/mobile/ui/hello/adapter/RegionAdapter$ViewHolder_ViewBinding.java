/*
 * Binds a RegionAdapter view holder's chip field to the region_chip TextView in the item view, and
 * unbind clears that field. Each binding can be used only once: a second unbind sees a null target
 * and throws IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.hello.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class RegionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.ViewHolder target;

  public RegionAdapter$ViewHolder_ViewBinding(RegionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.chip = Utils.findRequiredViewAsType(source, R.id.region_chip, "field 'chip'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chip = null;
  }
}
