package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder with no view fields and a click handler that does nothing.
 */
class PositionPagerAdapter$PksHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  protected PositionPagerAdapter$PksHolder() {
    super(null);
  }

  @Override
  public void onClick(View v) {

  }
}
