/*
 * Binds PopDialogFragment's title, its two description texts, the update and OK buttons and the
 * popup frame, and routes the two button clicks to onUpdateClick and onOkClick. Each lookup throws
 * if its view is missing or has another type. unbind nulls every field, detaches both listeners
 * and throws IllegalStateException when repeated.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopDialogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PopDialogFragment target;

  private View updateView;

  private View okView;

  public PopDialogFragment_ViewBinding(PopDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleupdate, "field 'tvTitle'", TextView.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDescription1'", TextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDescription2'", TextView.class);
    View view;
    // Update and OK are each kept both as a field and as a click target; debouncing drops rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    // The fragment's onViewCreated toggles this frame's visibility.
    target.popOutFrame = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popOutFrame'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PopDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw before it touches fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.btnUpdate = null;
    target.btnOk = null;
    target.popOutFrame = null;

    // The listeners are removed before the view references are dropped.
    updateView.setOnClickListener(null);
    updateView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
