/*
 * Binds PdpaFragment's web view and its cancel and agree texts, and sends their clicks to
 * onDisagreeClicked and onAgreeClicked. A missing or mistyped view makes the lookup throw. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PdpaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdpaFragment target;

  private View cancelView;

  private View agreeView;

  public PdpaFragment_ViewBinding(PdpaFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    // The cancel text both fills its field and triggers the disagree handler; clicks are
    // debounced.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'onDisagreeClicked'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisagreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'agree' and method 'onAgreeClicked'");
    target.agree = Utils.castView(view, R.id.tv_agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PdpaFragment target = this.target;
    // target is nulled before anything else, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cancel = null;
    target.agree = null;

    // Removing the listeners releases the fragment from the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    super.unbind();
  }
}
