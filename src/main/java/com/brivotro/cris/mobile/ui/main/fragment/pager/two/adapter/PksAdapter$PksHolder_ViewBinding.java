/*
 * Connects a PksAdapter.PksHolder to the item_pks row views. The constructor fills the address,
 * name, card and logo fields, and unbind nulls them and forgets the holder.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class PksAdapter$PksHolder_ViewBinding implements Unbinder {
  private PksAdapter.PksHolder target;

  public PksAdapter$PksHolder_ViewBinding(PksAdapter.PksHolder target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type stops binding with an
    // error naming the field. The tv_add view fills the field tv_address.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PksAdapter.PksHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so calling unbind twice throws.
    this.target = null;

    target.tv_address = null;
    target.name = null;
    target.cvItem = null;
    target.logo = null;
  }
}
