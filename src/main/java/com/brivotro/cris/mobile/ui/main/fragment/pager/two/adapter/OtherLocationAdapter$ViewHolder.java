/*
 * Declares a RecyclerView holder type for the other-location list, built through a protected
 * no-argument constructor.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.RecyclerView;

class OtherLocationAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected OtherLocationAdapter$ViewHolder() {
    super(null);
  }
}
