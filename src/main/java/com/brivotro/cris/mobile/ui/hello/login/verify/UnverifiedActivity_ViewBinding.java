/*
 * Connects UnverifiedActivity to its inflated layout and later disconnects it. The constructor
 * looks up each required view by id and assigns it to the activity's package-visible fields. It
 * then wires the back and verify views to onBackClicked and onVerifyClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once per binding.
 */
package com.brivotro.cris.mobile.ui.hello.login.verify;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnverifiedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UnverifiedActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View backView;

  private View verifyView;

  public UnverifiedActivity_ViewBinding(final UnverifiedActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or has another
    // type, rather than leaving a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'textPhone'", AppCompatEditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.first, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_verify, "method 'onVerifyClicked'");
    verifyView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables, so a quick
    // double tap does not start two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnverifiedActivity target = this.target;
    // Nulling target below makes any second unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.countryCodePicker = null;
    target.textPhone = null;
    target.desc = null;
    target.desc2 = null;
    target.tvPhone = null;
    target.send = null;

    backView.setOnClickListener(null);
    backView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
