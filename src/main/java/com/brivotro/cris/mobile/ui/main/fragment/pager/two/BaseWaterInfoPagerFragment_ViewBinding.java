/*
 * Binds the seven view fields of BaseWaterInfoPagerFragment to their layout ids through
 * ButterKnife helpers and clears them again on unbind. No click handlers are attached, so unbind
 * only nulls the fields before delegating to the base binding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class BaseWaterInfoPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseWaterInfoPagerFragment target;

  public BaseWaterInfoPagerFragment_ViewBinding(BaseWaterInfoPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the inflated layout or
    // the view has another class; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.frameFirst = Utils.findRequiredViewAsType(source, R.id.frame_first, "field 'frameFirst'", LinearLayout.class);
    target.frameSecond = Utils.findRequiredViewAsType(source, R.id.frame_second, "field 'frameSecond'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    // Field and id names differ here: titleEmpty is second_empty_text and contentEmpty is
    // last_empty.
    target.titleEmpty = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'titleEmpty'", TextView.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.last_empty, "field 'contentEmpty'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseWaterInfoPagerFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameFirst = null;
    target.frameSecond = null;
    target.ll_empty = null;
    target.titleEmpty = null;
    target.contentEmpty = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
