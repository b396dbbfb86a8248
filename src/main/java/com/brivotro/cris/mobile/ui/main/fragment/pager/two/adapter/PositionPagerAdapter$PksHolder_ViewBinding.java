/*
 * Fills the single tv_address field of a PositionPagerAdapter$PksHolder from its row view, and
 * unbind clears it again.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

/**
 * Looks up tv_add under the field name tv_address.
 */
public class PositionPagerAdapter$PksHolder_ViewBinding implements Unbinder {
  private PositionPagerAdapter$PksHolder target;

  public PositionPagerAdapter$PksHolder_ViewBinding(PositionPagerAdapter$PksHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if tv_add is absent or is not a TextView.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionPagerAdapter$PksHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tv_address = null;
  }
}
