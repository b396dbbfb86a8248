/*
 * Binds PressReleaseFragment's view fields to views in the inflated layout and releases them
 * again. The constructor resolves each id in source and assigns it to the target. unbind nulls the
 * same fields before handing over to the base binding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PressReleaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PressReleaseFragment target;

  public PressReleaseFragment_ViewBinding(PressReleaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
    target.secondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'secondEmptyText'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.lastEmpty = Utils.findRequiredViewAsType(source, R.id.last_empty, "field 'lastEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PressReleaseFragment target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.imageEmpty = null;
    target.secondEmptyText = null;
    target.llEmpty = null;
    target.lastEmpty = null;

    // The base bindings are released only after this class's own fields.
    super.unbind();
  }
}
