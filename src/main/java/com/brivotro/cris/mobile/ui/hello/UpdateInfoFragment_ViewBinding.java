/*
 * Connects an UpdateInfoFragment to its layout. The constructor looks up the pager, the popup
 * frame and the close text by id and stores them in the fragment's fields. It then routes clicks
 * on the close area to onClose through a debouncing listener. unbind reverses all of this and can
 * run only once per binding.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UpdateInfoFragment target;

  private View closeView;

  public UpdateInfoFragment_ViewBinding(UpdateInfoFragment fragment, View source) {
    super(fragment, source);

    this.target = fragment;

    fragment.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", BlockViewPager.class);
    fragment.popOutFrame = Utils.findRequiredViewAsType(source, R.id.popup_update, "field 'popOutFrame'", RelativeLayout.class);
    fragment.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    View view;
    // The ll_close view has no field in the fragment; closeView holds it only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInfoFragment fragment = target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.mPager = null;
    fragment.popOutFrame = null;
    fragment.close = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
