/*
 * The binding paired with WebPayFragment. After the base binding, it performs a required lookup
 * for an ImageView with id fpx in the source view, and its unbind throws IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.hello.web;

import android.view.View;
import android.widget.ImageView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class WebPayFragment_ViewBinding extends BaseFragment_ViewBinding {
  public WebPayFragment_ViewBinding(WebPayFragment target, View source) {
    super(target, source);

    // The fragment declares no fields to bind, so binding always fails here
    ImageView fpx = Utils.findRequiredViewAsType(source, R.id.fpx, "field 'fpx'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
