/*
 * Binding for PreferredLocationFragment. The constructor runs the base binding, looks up the
 * required title view and then throws, and unbind throws IllegalStateException on every call.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PreferredLocationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PreferredLocationFragment_ViewBinding(PreferredLocationFragment target, View source) {
    super(target, source);

    TextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
