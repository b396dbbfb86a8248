package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

/**
 * Binding for TitlePagerAdapter$ViewHolder. It looks up the tv_title view as a TextView.
 */
public class TitlePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TitlePagerAdapter$ViewHolder_ViewBinding(TitlePagerAdapter$ViewHolder holder, View view) {
    TextView title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
