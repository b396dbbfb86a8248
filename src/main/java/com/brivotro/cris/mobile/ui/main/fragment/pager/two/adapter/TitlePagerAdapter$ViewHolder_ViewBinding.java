/*
 * Fills the holder's title field from the tv_title view, and fails if that view is missing or is
 * not a TextView. unbind nulls the title exactly once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class TitlePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TitlePagerAdapter$ViewHolder target;

  public TitlePagerAdapter$ViewHolder_ViewBinding(TitlePagerAdapter$ViewHolder holder, View view) {
    this.target = holder;

    holder.title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TitlePagerAdapter$ViewHolder target = this.target;
    // The target is cleared just below, so a second unbind call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
