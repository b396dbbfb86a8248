/*
 * Butter Knife binder that looks up each required view of the billing layout, stores it in the
 * fragment's package-private fields and makes the back icon press the activity's back button;
 * unbind reverses all of it. A lookup throws when its id is missing from the layout.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillingFragment target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View backView;

  public BillingFragment_ViewBinding(final BillingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that land before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(target.getActivity()).onBackPressed();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.mRecycler = null;
    target.layoutContent = null;
    target.swipeLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
