/*
 * Binds PksFragment's single desc2 field to the TextView with that id, and releases it on unbind.
 * The kept target also acts as a once-only guard: unbind nulls it, so a second unbind throws
 * IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.hello.update;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PksFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PksFragment target;

  public PksFragment_ViewBinding(PksFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, when the layout has no TextView with this id.
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
  }

  @Override
  public void unbind() {
    PksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc2 = null;

    super.unbind();
  }
}
