/*
 * Connects a NewOtherLocationAdapter.ViewHolder to its row views. The constructor fills the title,
 * counter and viewPager fields from the inflated row, and unbind nulls them again and drops the
 * holder.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.utils.WrapperViewPager;

import butterknife.internal.Utils;

public class NewOtherLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewOtherLocationAdapter.ViewHolder target;

  public NewOtherLocationAdapter$ViewHolder_ViewBinding(NewOtherLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is of another type, binding stops
    // with an error naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.labeling, "field 'counter'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapperViewPager.class);
  }

  @Override
  public void unbind() {
    NewOtherLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call finds null and throws.
    this.target = null;

    target.title = null;
    target.counter = null;
    target.viewPager = null;
  }
}
