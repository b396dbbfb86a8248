/*
 * Binds PdpaChatFragment's web view and its cancel and agree text views, and makes the two buttons
 * report the choice to the fragment's listener before closing the screen with a back press. unbind
 * nulls the fields and detaches both click listeners.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PdpaChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdpaChatFragment target;

  private View cancelView;

  private View agreeView;

  public PdpaChatFragment_ViewBinding(final PdpaChatFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    // The cancel view is both a field and a click target, so it is looked up once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'onDisagreeClicked'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is optional, but the back press runs either way; requireNonNull throws if
        // the fragment is detached when the click arrives.
        if (target.listener != null) {
            target.listener.onOptionSelected(0);
        }
        Objects.requireNonNull(target.getActivity()).onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'agree' and method 'onAgreeClicked'");
    target.agree = Utils.castView(view, R.id.tv_agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
            // Agree reports 1 where cancel reports 0, then closes the screen the same way.
            target.listener.onOptionSelected(1);
        }

        Objects.requireNonNull(target.getActivity()).onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PdpaChatFragment target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.webView = null;
    target.cancel = null;
    target.agree = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    agreeView.setOnClickListener(null);
    agreeView = null;

    super.unbind();
  }
}
