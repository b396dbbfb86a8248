/*
 * Connects RegisterActivity's view fields to the inflated layout and routes two clicks to its
 * methods; unbind undoes both. The constructor looks up each id in source and writes the result
 * straight into the activity's package-private fields, so those fields are only usable once it has
 * run. Only the sign-up card and the terms link get listeners, which call onSignUpClick and
 * onTermConditionClicked. The clickable views are kept so unbind can remove their listeners, and
 * target is cleared first so a second unbind fails at once.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewSignUp;

  private View viewTerm;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'textUsername'", EditText.class);
    target.textFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'textFullName'", EditText.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'textEmail'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'textPhone'", AppCompatEditText.class);
    target.textFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'textFirstName'", EditText.class);
    target.textLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'textLastName'", EditText.class);
    target.textIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'textIdentity'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'textPassword'", EditText.class);
    // One lookup serves both the signUp field and the click listener.
    view = Utils.findRequiredView(source, R.id.cv_sign_up, "field 'signUp' and method 'onSignUpClick'");
    target.signUp = Utils.castView(view, R.id.cv_sign_up, "field 'signUp'", CardView.class);
    viewSignUp = view;
    // The debouncing listener drops a click that follows closely on another, so a quick double tap
    // runs onSignUpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term, "field 'tvTerm' and method 'onTermConditionClicked'");
    target.tvTerm = Utils.castView(view, R.id.tv_term, "field 'tvTerm'", LinkTextView.class);
    viewTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermConditionClicked();
      }
    });
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvIdDesc = Utils.findRequiredViewAsType(source, R.id.tv_identity_desc, "field 'tvIdDesc'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvPassDesc = Utils.findRequiredViewAsType(source, R.id.tv_pass_desc, "field 'tvPassDesc'", TextView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them fails.
    target.textUsername = null;
    target.textFullName = null;
    target.textEmail = null;
    target.countryCodePicker = null;
    target.textPhone = null;
    target.textFirstName = null;
    target.textLastName = null;
    target.textIdentity = null;
    target.textPassword = null;
    target.signUp = null;
    target.tvTerm = null;
    target.tvFullname = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvIdentity = null;
    target.tvIdDesc = null;
    target.tvPassword = null;
    target.tvPassDesc = null;
    target.tvSignup = null;

    // Listeners come off before the references are dropped, so the views stop calling into the
    // activity.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;

    // Base bindings are released last.
    super.unbind();
  }
}
