/*
 * Connects RegisterFragment's view fields to its inflated view and wires three clicks: the sign-up
 * card, the terms link and a back control. Each lookup writes straight into the fragment's
 * package-private fields and fails at once if the id is missing or has another type, with the
 * quoted text naming the field. Compared with the activity binding, it also binds tvTitle, tvFirst
 * and tvLast and keeps a third clickable view. unbind clears target first, nulls every field,
 * removes all three listeners and then calls the base unbind; a second call throws.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private RegisterFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewSignUp;

  private View viewTerm;

  private View viewBack;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text appears in the exception thrown when this required view is missing or has
    // the wrong type.
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'textUsername'", EditText.class);
    target.textFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'textFullName'", EditText.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'textEmail'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'textPhone'", AppCompatEditText.class);
    target.textFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'textFirstName'", EditText.class);
    target.textLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'textLastName'", EditText.class);
    target.textIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'textIdentity'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'textPassword'", EditText.class);
    // One lookup serves both the signUp field and its click listener.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvId'", TextView.class);
    target.tvIdDesc = Utils.findRequiredViewAsType(source, R.id.tv_identity_desc, "field 'tvIdDesc'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirst'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLast'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPass'", TextView.class);
    target.tvPassDesc = Utils.findRequiredViewAsType(source, R.id.tv_pass_desc, "field 'tvPassDesc'", TextView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    // The view with id first is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.first, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delegates to the host activity's onBackPressed rather than to a method on the fragment.
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are all null, so code that touches them fails.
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
    target.tvTitle = null;
    target.tvFullname = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvIdDesc = null;
    target.tvFirst = null;
    target.tvLast = null;
    target.tvPass = null;
    target.tvPassDesc = null;
    target.tvSignup = null;

    // Listeners come off before the references are dropped, so no view keeps calling into the
    // fragment.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
