/*
 * Binding for SeeAllFragment. After the base binding, it finds the required ll_back view, keeps it
 * in backView and attaches a debouncing click listener whose handler throws; unbind throws
 * IllegalStateException on every call.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeeAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private View backView;

  public SeeAllFragment_ViewBinding(SeeAllFragment target, View source) {
    super(target, source);
    // No field receives ll_back; the lookup serves only to attach the click listener.
    View backViewFinder;backViewFinder = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    backView = backViewFinder;
    backViewFinder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
