/*
 * Binds the forgot-password layout views to the activity's fields by resource id, and wires the
 * reset and cancel views to onResetClicked and onCancelClicked through debouncing click listeners.
 * The constructor fills every field after the base binding runs. unbind nulls those fields,
 * detaches both listeners, then delegates to the base class, and it may run only once.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled on unbind, which is also how a repeated unbind is detected.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept apart from target.reset so the listener can still be removed after that field is nulled.
   */
  private View resetView;

  private View cancelView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
    // another type, and the quoted text names the field in that error.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'textUsername'",
        EditText.class);
    target.framePhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'framePhone'",
        LinearLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'",
        CountryCodePicker.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'textPhone'",
        AppCompatEditText.class);
    target.frameEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'frameEmail'",
        LinearLayout.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'textEmail'", EditText.class);
    // The reset view is both a field and a click target, so it is found once, cast for the field,
    // and the same instance is stored in resetView for unbinding.
    view = Utils.findRequiredView(source, R.id.cv_reset, "field 'reset' and method 'onResetClicked'");
    target.reset = Utils.castView(view, R.id.cv_reset, "field 'reset'", CardView.class);
    resetView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // to the main thread, so a double tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.textUsername = null;
    target.framePhone = null;
    target.countryCodePicker = null;
    target.textPhone = null;
    target.frameEmail = null;
    target.textEmail = null;
    target.reset = null;
    target.cancel = null;
    target.title = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvReset = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
