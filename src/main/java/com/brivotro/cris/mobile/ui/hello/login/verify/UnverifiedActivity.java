/*
 * Lets a user whose account is not yet verified ask for verification to be sent again by entering
 * a phone number. onCreate inflates the layout, injects and attaches the presenter, fills the
 * labels, sets a default country code, reads the email extra and shows a PdpaFragment in the frame
 * container. onVerifyClicked checks the phone field and hands an email-plus-phone request to the
 * presenter. The BasicResponseListener callbacks show or hide loading and report the outcome. On
 * success the screen opens RegisterVerificationActivity with the number rebuilt from the shared
 * phoneInput and countryCode fields.
 */
package com.brivotro.cris.mobile.ui.hello.login.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.ResendVerificationRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicResponseListener;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Utils;
import com.rilixtech.CountryCodePicker;

import unnamed.VerifyPresenter;

public class UnverifiedActivity extends BaseActivity implements BasicResponseListener, CountryCodePicker.OnCountryChangeListener {
    TextView title;
    CountryCodePicker countryCodePicker;
    AppCompatEditText textPhone;
    TextView desc;
    TextView desc2;
    TextView tvPhone;
    TextView send;
    VerifyPresenter presenter;

    ErrorHandler errorHandler;
    /**
     * phoneInput is stored on each verify click so that onResendSuccess can rebuild the same number.
     */
    String email, phoneInput;
    /**
     * Starts as label_ms_phone_code and is replaced whenever onCountrySelected is called.
     */
    String countryCode;
    
    /**
     * Hides the loading indicator from onResendStart, turns the throwable into text via
     * ErrorHandler and shows it under the unsuccessful title; the user stays here and can try
     * again.
     */
    @Override
    public void onResendError(Throwable e) {
        hideLoading();
        String errorMessage = errorHandler.getErrorMessage(e);
        DialogUtils.showDialog(getString(R.string.text_unsuccessful), errorMessage, this, null, null);
    }

    @Override
    public void onResendSuccess(BasicResponse basicResponse) {
        hideLoading();
        DialogUtils.showMessage(basicResponse.getMessage(), this);
        // countryCode is read now, not when the request was sent, so changing the country while
        // the request is pending makes this number differ from the one the request carried.
        RegisterVerificationActivity.launch(this, 3, Helper.formatPhoneNumber(phoneInput, countryCode), email, "", "", "");
    }

    @Override
    public void onResendStart() {
        showLoading();
    }

    void onBackClicked(){
        finish();
    }

    /**
     * Runs on a debounced click of the verify view; clearing the old error first keeps a corrected
     * field from still showing the previous message.
     */
    void onVerifyClicked(){
        textPhone.setError(null);

        View focusView = null;
        boolean cancel = false;

        phoneInput = textPhone.getText().toString();

        // Phone number is required.
        if (TextUtils.isEmpty(phoneInput)) {
            textPhone.setError(getString(R.string.label_required));
            focusView = textPhone;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because only the empty-input branch sets
        // cancel.
        if (cancel) {
            focusView.requestFocus();
        } else {
            Utils.hideKeyboard(this);
            // Only non-empty input reaches this point; email may be null if the launching intent
            // had no extra.
            presenter.resendVerification(new ResendVerificationRequest.Builder()
                    .setEmail(email)
                    .setPhone(Helper.formatPhoneNumber(phoneInput, countryCode))
                    .build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        buildComponent().inject(this);
        // Attached here so the presenter is set up before any click can reach onVerifyClicked.
        presenter.attachView(this);
        errorHandler = new ErrorHandler(this);

        title.setText(getString(R.string.label_account_verification));
        desc.setText(getString(R.string.label_account_not_verify_title));
        desc2.setText(getString(R.string.label_account_not_verify));
        tvPhone.setText(getString(R.string.label_phone_number));
        send.setText(getString(R.string.label_send_verification));
        textPhone.setHint(getString(R.string.label_hint_phone));

        countryCodePicker.setOnCountryChangeListener(this);
        // Default code until the picker calls onCountrySelected(...).
        countryCode = getString(R.string.label_ms_phone_code);

        Intent intent = getIntent();
        // The key must match the one written by start; if the extra is missing, email stays null
        // and is sent that way.
        if(intent != null){
            email = intent.getStringExtra("email_address");
        }

        // Because the transaction is added to the back stack, the first back press removes this
        // fragment and a second one closes the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, PdpaFragment.newInstance(2,null)).addToBackStack(null).commit();
    }

    @Override
    public void onCountrySelected(com.rilixtech.Country country) {
        // Ignores the Country argument and reads the code, with its leading plus, from the picker
        // itself.
        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
    }

    public static void start(Activity activity, String email){
        Intent intent = new Intent(activity, UnverifiedActivity.class);
        intent.putExtra("email_address", email);
        activity.startActivity(intent);
    }
}
