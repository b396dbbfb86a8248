package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holder with only its address view and a click handler that does nothing.
 */
class PositionPagerAdapter$PksHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  TextView tv_address;

  protected PositionPagerAdapter$PksHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void onClick(View v) {

  }
}
