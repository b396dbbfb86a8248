/*
 * Binds WebPayFragment. After the base binding runs, the constructor requires a TextView with id
 * title in the source view, and the lookup fails if that view is absent. unbind here throws
 * IllegalStateException on every call.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class WebPayFragment_ViewBinding extends BaseFragment_ViewBinding {
  public WebPayFragment_ViewBinding(WebPayFragment target, View source) {
    super(target, source);

    TextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
