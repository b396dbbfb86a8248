/*
 * Binds the announcement TextView of any HighlightFragment subclass on top of the base fragment
 * bindings, and clears it again in unbind, which throws if it is called a second time.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class HighlightFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HighlightFragment target;

  public HighlightFragment_ViewBinding(HighlightFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if source has no tv_announce view or that view is not a
    // TextView.
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", TextView.class);
  }

  @Override public void unbind() {
    HighlightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnounce = null;

    super.unbind();
  }
}
