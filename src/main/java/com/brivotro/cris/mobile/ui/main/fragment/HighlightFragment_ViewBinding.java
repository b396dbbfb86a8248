package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class HighlightFragment_ViewBinding extends BaseFragment_ViewBinding {

  public HighlightFragment_ViewBinding(HighlightFragment target, View source) {
    super(target, source);

    TextView tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", TextView.class);
    // The fragment has no field to receive this view, so binding always fails here
    throw null;
  }

  /**
   * No target is ever stored, so unbind always throws IllegalStateException.
   */
  @Override public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
