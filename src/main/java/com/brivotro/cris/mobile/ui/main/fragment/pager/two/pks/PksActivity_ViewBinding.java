/*
 * Finds PksActivity's views by id in source and writes them into its fields after the base binding
 * runs; unbind nulls them again, then clears the base bindings. findRequiredViewAsType throws if
 * an id is missing or the view is not of the given type, so a layout change breaks construction.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.Utils;

public class PksActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it is null once bindings are cleared.
   */
  private PksActivity target;

  public PksActivity_ViewBinding(PksActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", BlockViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.trans = Utils.findRequiredViewAsType(source, R.id.rl_trans, "field 'trans'", RelativeLayout.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'data'", TextView.class);
    target.data2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'data2'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.title_map, "field 'map'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'list'", TextView.class);
  }

  @Override
  public void unbind() {
    PksActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.coordinatorLayout = null;
    target.trans = null;
    target.data = null;
    target.data2 = null;
    target.map = null;
    target.list = null;

    // The base class is cleared only after this class's own fields.
    super.unbind();
  }
}
