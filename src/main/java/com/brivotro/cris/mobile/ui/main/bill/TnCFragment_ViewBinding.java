/*
 * Binds TnCFragment's views: the constructor fills the fragment's webView from the inflated source
 * view, and it wires the close frame so a debounced tap runs the activity's back press. unbind
 * clears both of these and then lets the base binding clean up.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.view.View;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TnCFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TnCFragment target;

  private View viewFrameClose;

  public TnCFragment_ViewBinding(final TnCFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_close, "method 'onCloseClick'");
    viewFrameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    TnCFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind finds it null and throws; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    viewFrameClose.setOnClickListener(null);
    viewFrameClose = null;

    super.unbind();
  }
}
