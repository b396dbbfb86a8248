/*
 * Collects either an email address or a phone number for a password reset, depending on the
 * integer type in the launching intent, validates it, and hands a ForgotPassRequest to the
 * injected presenter. The presenter reports back through the BasicActionCallback methods.
 * onRequestStarted shows a loading indicator, and onError passes the throwable to ErrorHandler.
 * onSuccess shows the server message, opens the verification screen on the phone path, and then
 * finishes. The dialing code lives in a field updated by the country picker listener, and it is
 * combined with the typed number both when sending and when launching verification.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.ForgotPassRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicActionCallback;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Utils;
import com.rilixtech.CountryCodePicker;
import com.rilixtech.Country;

public class ForgotPasswordActivity extends BaseActivity implements BasicActionCallback,
    CountryCodePicker.OnCountryChangeListener {

  TextView info;
  EditText textUsername;
  LinearLayout framePhone;
  CountryCodePicker countryCodePicker;
  AppCompatEditText textPhone;
  LinearLayout frameEmail;
  EditText textEmail;
  CardView reset;
  TextView cancel;
  TextView title;
  TextView tvPhone;
  TextView tvEmail;
  TextView tvReset;

  ForgotPasswordPresenter presenter;
  String email;
  String phoneNumber;
  /**
   * Selects the mode: 1 means email and 2 means phone. Any other value, including the default 0
   * when no extra is present, leaves both frames at their layout visibility, and onResetClicked
   * then validates and sends nothing.
   */
  int resetType = 0;
  String countryCode;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);

    // Injection must come before setView, because the presenter field stays null until the
    // component fills it.
    buildComponent().inject(this);
    presenter.setView(this);

    countryCodePicker.setOnCountryChangeListener(this);
    // This is the default dialing code until the picker reports a selection through onCountrySelected().
    countryCode = getString(R.string.label_ms_phone_code);

    title.setText(getString(R.string.label_forgot_password));
    tvPhone.setText(getString(R.string.label_phone_number));
    tvEmail.setText(getString(R.string.label_email));
    tvReset.setText(getString(R.string.label_reset_password));
    cancel.setText(getString(R.string.label_cancel));
    textPhone.setHint(getString(R.string.label_hint_phone));
    textEmail.setHint(getString(R.string.label_enter_email));

    Intent intent = getIntent();

    if (intent != null) {
      // Falls back to 0 when the extra is absent; start() is the launcher that puts this extra.
      resetType = intent.getIntExtra("type", 0);
      switch (resetType) {
        case 1:
          info.setText(getString(R.string.label_title_forgot_password));
          frameEmail.setVisibility(View.VISIBLE);
          framePhone.setVisibility(View.GONE);
          break;
        case 2:
          info.setText(getString(R.string.label_title_forgot));
          frameEmail.setVisibility(View.GONE);
          framePhone.setVisibility(View.VISIBLE);
          break;
      }
    }
  }

  void onResetClicked() {
    Utils.hideKeyboard(this);
    textEmail.setError(null);
    textUsername.setError(null);
    textPhone.setError(null);

    // The email is taken as typed, so surrounding spaces reach isValidEmail. The phone number is
    // trimmed, so input of only spaces counts as empty.
    email = textEmail.getText().toString();
    textUsername.getText().toString();
    phoneNumber = textPhone.getText().toString().trim();

    View focusView = null;
    boolean cancel = false;

    // In each mode only one field is checked, so when cancel is true, focusView always points at
    // that field and is never null.
    if (resetType == 1) {
      if (TextUtils.isEmpty(email)) {
        textEmail.setError(getString(R.string.label_required));
        focusView = textEmail;
        cancel = true;
      }
      // Only non-empty input reaches the format check, so an empty field shows the required
      // message rather than the invalid-email one.
      if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(email)) {
        textEmail.setError(getString(R.string.label_not_valid_email));
        focusView = textEmail;
        cancel = true;
      }
    }

    if (resetType == 2) {
      if (TextUtils.isEmpty(phoneNumber)) {
        textPhone.setError(getString(R.string.label_required));
        focusView = textPhone;
        cancel = true;
      }
    }

    if (cancel) {
      focusView.requestFocus();
    } else {
      if (resetType == 1) {
        presenter.requestReset(
            new ForgotPassRequest.Builder().setValue(email).setType(1).build());
      }
      if (resetType == 2) {
        // The number is joined with the current countryCode through Helper.formatPhoneNumber.
        // onSuccess repeats the same call, so a picker change between sending and success would
        // format the verification number differently.
        presenter.requestReset(
            new ForgotPassRequest.Builder().setValue(Helper.formatPhoneNumber(phoneNumber, countryCode))
                .setType(2)
                .build());
      }
    }
  }

  void onCancelClicked() {
    finish();
  }

  // Keep the dialing code in sync with the picker's selection
  @Override public void onCountrySelected(Country country) {
    // Stores the code with its leading plus sign, replacing the string-resource default set in
    // onCreate.
    countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
  }

  @Override public void onRequestStarted() {
    showLoading();
  }

  @Override public void onSuccess(BasicResponse response) {
    hideLoading();

    DialogUtils.showMessage(response.getMessage(), this);
    // Only the phone path opens verification, passing mode 2, the formatted number and four empty
    // strings. The email path just shows the message and closes.
    if (resetType == 2) RegisterVerificationActivity.launch(this, 2,
        Helper.formatPhoneNumber(phoneNumber, countryCode), "", "", "", "");
    finish();
    Utils.hideKeyboard(this);
  }

  @Override public void onError(Throwable e) {
    hideLoading();

    new ErrorHandler(this).showError(e);
  }

  /**
   * Puts the mode under the type extra read in onCreate; only 1 (email) and 2 (phone) produce a
   * usable screen.
   */
  public static void start(Activity activity, int type) {
    Intent intent = new Intent(activity, ForgotPasswordActivity.class);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }
}
