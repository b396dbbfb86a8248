/*
 * Binds an OtherLocationAdapter$ViewHolder to its row. The constructor looks up the tv_title view
 * from the source view as a required TextView, and unbind reports the bindings as already cleared.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class OtherLocationAdapter$ViewHolder_ViewBinding implements Unbinder {

  public OtherLocationAdapter$ViewHolder_ViewBinding(OtherLocationAdapter$ViewHolder target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
