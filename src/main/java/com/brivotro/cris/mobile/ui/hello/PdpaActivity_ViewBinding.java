/*
 * Binds PdpaActivity's three buttons, its web view and its title text from the layout, and wires
 * each button to its click handler. Each lookup throws if the ID is missing or the view has the
 * wrong type. unbind clears the activity's fields, detaches the listeners and throws
 * IllegalStateException if run twice; the parent binding is released last.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PdpaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PdpaActivity target;

  private View agreeView;

  private View disagreeView;

  private View doneView;

  public PdpaActivity_ViewBinding(final PdpaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each button is found once, cast into its field, kept for unbind and given a debouncing
    // listener, so a quick double tap produces one call.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onAgreeClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onDisagreeClicked'");
    target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisagreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onDoneClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    // The web view and the title are fields only and take no clicks.
    target.webView = Utils.findRequiredViewAsType(source, R.id.pdpa_details, "field 'webView'", WebView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    PdpaActivity target = this.target;
    // Reading target and then clearing it right away is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agree = null;
    target.disagree = null;
    target.done = null;
    target.webView = null;
    target.tvText = null;

    // Detaching the listeners drops the views' references to the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
