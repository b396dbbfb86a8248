/*
 * Binds MyStatusFragment's pager from the inflated layout and makes the exit view notify the
 * listener with tab 0 and then send the host activity a back press; unbind clears both.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyStatusFragment target;

  private View exitButton;

  public MyStatusFragment_ViewBinding(MyStatusFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", BlockViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exit, "method 'onBackClicked'");
    exitButton = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap produces one
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
            target.listener.onTabSelected(0);
        }

        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MyStatusFragment target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mPager = null;

    exitButton.setOnClickListener(null);
    exitButton = null;

    super.unbind();
  }
}
