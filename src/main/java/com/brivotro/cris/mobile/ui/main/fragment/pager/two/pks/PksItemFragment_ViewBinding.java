/*
 * Finds PksItemFragment's four views by id in source and stores them in its fields; unbind nulls
 * them, then clears the base bindings. The card's click handling is set up in the fragment itself.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PksItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PksItemFragment target;

  public PksItemFragment_ViewBinding(PksItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from fragment_pks_item or has the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
  }

  @Override
  public void unbind() {
    PksItemFragment target = this.target;
    // Clearing twice throws; target is nulled first, so this instance holds no reference to the
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_address = null;
    target.name = null;
    target.cvItem = null;

    // Base bindings are released last.
    super.unbind();
  }
}
