package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

/**
 * Looks up tv_add under the field name tv_address, then always throws. Unbind always throws too.
 */
public class PositionPagerAdapter$PksHolder_ViewBinding implements Unbinder {

  public PositionPagerAdapter$PksHolder_ViewBinding(PositionPagerAdapter$PksHolder target, View source) {
    TextView address = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_address'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
