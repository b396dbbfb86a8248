/*
 * Collects registration details, checks them on the device and drives sign-up through
 * SessionPresenter, which reports back through onRequestStart, onSuccess and onError. The five
 * text values and phoneCode are fields shared by every step. onSignUpClick reads the values from
 * the form. The OTP request, the register request and the verification launch all rebuild their
 * data from those same fields. phoneCode starts from a string resource and follows the country
 * picker after that. The presenter has to be injected and attached in onCreate before any request
 * can be made.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicResponseCallback;
import com.brivotro.cris.mobile.ui.hello.PdpaActivity;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.Utils;
import com.rilixtech.CountryCodePicker;
import com.rilixtech.Country;

import unnamed.SessionPresenter;

/**
 * Registration screen. Sign-up validates the form, and only a fully valid form sends an OTP
 * request. Its answer shows the PDPA notice; registering then opens the verification screen with
 * the same values.
 */
public class RegisterActivity extends BaseActivity implements BasicResponseCallback,
        CountryCodePicker.OnCountryChangeListener {
    /**
     * Assigned directly by RegisterActivity_ViewBinding, which is why these view fields are
     * package-private rather than private.
     */
    EditText textUsername;
    EditText textFullName;
    EditText textEmail;
    CountryCodePicker countryCodePicker;
    AppCompatEditText textPhone;
    EditText textFirstName;
    EditText textLastName;
    EditText textIdentity;
    EditText textPassword;
    CardView signUp;
    LinkTextView tvTerm;
    TextView tvFullname;
    TextView tvEmail;
    TextView tvPhone;
    TextView tvIdentity;
    TextView tvIdDesc;
    TextView tvPassword;
    TextView tvPassDesc;
    TextView tvSignup;
    /**
     * Null until RegisterInjector.injectPresenter assigns it during injection in onCreate.
     */
    SessionPresenter presenter;
    /**
     * Calling code from the country picker, joined with the raw phone text by
     * Helper.formatPhoneNumber whenever a request or launch is built.
     */
    String phoneCode;

    /**
     * Written only by onSignUpClick. Later steps reuse them, so they hold the form as it stood at
     * the last sign-up tap, not any later edits.
     */
    String email, phone, password, fullName, identity;

    /**
     * Every check runs even after one fails, so all faulty fields show their error at once.
     * focusView keeps the last failing field in check order, so the cursor lands on the lowest
     * one. With full name and password both empty, both get the required message and focus goes to
     * password.
     */
    void onSignUpClick() {
        Utils.hideKeyboard(this);

        boolean cancel = false;
        View focusView = null;

        // Errors are cleared first, so a field corrected since the previous tap loses its old
        // message.
        this.textEmail.setError(null);
        textPhone.setError(null);
        textPassword.setError(null);
        textFullName.setError(null);
        textIdentity.setError(null);

        email = this.textEmail.getText().toString();
        phone = this.textPhone.getText().toString();
        password = this.textPassword.getText().toString();
        fullName = textFullName.getText().toString();
        identity = textIdentity.getText().toString();

        if (TextUtils.isEmpty(fullName)) {
            this.textFullName.setError(getString(R.string.label_required));
            focusView = textFullName;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            this.textEmail.setError(getString(R.string.label_required));
            focusView = this.textEmail;
            cancel = true;
        }

        // Runs only for non-empty text, so an email never gets both the required and the
        // invalid-email message.
        if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(email)) {
            this.textEmail.setError(getString(R.string.label_not_valid_email));
            focusView = this.textEmail;
            cancel = true;
        }

        if (TextUtils.isEmpty(phone)) {
            this.textPhone.setError(getString(R.string.label_required));
            focusView = this.textPhone;
            cancel = true;
        }

        if (TextUtils.isEmpty(identity)) {
            this.textIdentity.setError(getString(R.string.label_required));
            focusView = this.textIdentity;
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            this.textPassword.setError(getString(R.string.label_required));
            focusView = this.textPassword;
            cancel = true;
        }

        // Each branch that sets cancel also sets focusView, so it is non-null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            this.requestRegisterOtp();
        }
    }

    /**
     * Starter
     *
     * @param activity context
     */
    public static void start(Activity activity) {
        // Launches with a bare intent; the screen reads no extras.
        Intent i = new Intent(activity, RegisterActivity.class);
        activity.startActivity(i);
    }

    /**
     * tvTitle and cToolbar are not declared in this class, so they are inherited, and each is
     * null-checked before use.
     */
    private void setupViews() {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_register));
            tvTitle.setVisibility(View.GONE);
        }
        // Installing the toolbar first lets getSupportActionBar() in the next check return it; its
        // navigation icon acts as Back.
        if (cToolbar != null) {
            setSupportActionBar(cToolbar);
            cToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
        // Labels and hints are applied only inside this check. If getSupportActionBar() returns null, the fields
        // keep their layout text.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Uppercased with the default locale that toUpperCase() uses.
            getSupportActionBar().setTitle(getString(R.string.label_register).toUpperCase());

            tvFullname.setText(getString(R.string.label_full_name));
            tvEmail.setText(getString(R.string.label_email_address));
            tvPhone.setText(getString(R.string.label_phone_number));
            tvIdentity.setText(getString(R.string.label_type_id));
            tvIdDesc.setText(getString(R.string.label_type_id_rule));
            tvPassword.setText(getString(R.string.label_password));
            tvPassDesc.setText(getString(R.string.label_password_rule));

            tvSignup.setText(getString(R.string.label_sign_up));

            textFullName.setHint(getString(R.string.label_full_name_hint));
            textEmail.setHint(getString(R.string.label_email_hint));
            textPhone.setHint(getString(R.string.label_hint_phone));
            textIdentity.setHint(getString(R.string.label_type_id_hint));
            textPassword.setHint(getString(R.string.label_password_hint));
        }
    }

    /**
     * The loading indicator stays up until onSuccess or onError hides it.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onSuccess(BasicResponse basicResponse, int action) {
        // Hidden before the switch, so an action code that no case handles still clears the
        // indicator.
        hideLoading();
        switch (action) {
            // The message and the verification screen both start at once; nothing waits for the
            // dialog.
            case SessionPresenter.CODE_REGISTERED:
                DialogUtils.showMessage(getString(R.string.text_successful), this);
                openVerification();
                break;
            // The notice replaces the content of frame_container on the activity's fragment
            // manager and goes on the back stack, so Back pops it before leaving the screen.
            case SessionPresenter.CODE_CHECKED:
                // Agreeing to the PDPA notice (type 1) calls register.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                        PdpaFragment.newInstance(1, null)).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        // The code is read back from the picker rather than from the country argument.
        phoneCode = countryCodePicker.getSelectedCountryCodeWithPlus();
    }

    @Override
    public void onError(Throwable error) {
        // ErrorHandler decides how the failure is shown; hiding first means a failed request never
        // leaves the indicator up.
        hideLoading();
        new ErrorHandler(this).showError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Injection assigns presenter, so attachView can only follow it.
        buildComponent().inject(this);
        presenter.attachView(this);
        countryCodePicker.setOnCountryChangeListener(this);
        // Default calling code, used until onCountrySelected replaces it.
        phoneCode = getString(R.string.label_ms_phone_code);

        setupViews();
    }

    void onTermConditionClicked() {
        // Opens the PDPA screen as its own activity, unlike the in-place notice shown in
        // onSuccess.
        PdpaActivity.start(this);
    }

    /**
     * Builds the request from the values read by the last onSignUpClick; the answer comes back
     * through onSuccess or onError.
     */
    public void register() {
        presenter.register(new RegisterRequest.Builder()
                .setFullName(fullName)
                .setEmail(email)
                .setPassword(password)
                .setMobilePhone(Helper.formatPhoneNumber(phone, phoneCode))
                .setIcNo(identity)
                .build());

    }

    /**
     * Same request as register() but sent to requestOtp. The phone is formatted from the raw text
     * and phoneCode at call time, so a country picked after the form was read still changes the
     * number.
     */
    public void requestRegisterOtp() {
        presenter.requestOtp(new RegisterRequest.Builder()
                .setFullName(fullName)
                .setEmail(email)
                .setPassword(password)
                .setMobilePhone(Helper.formatPhoneNumber(phone, phoneCode))
                .setIcNo(identity)
                .build());
    }

    /**
     * The leading 1 passes to the launch unchanged, and the phone is formatted again with the
     * current phoneCode.
     */
    public void openVerification() {
        RegisterVerificationActivity.launch(this, 1, Helper
                .formatPhoneNumber(phone, phoneCode), email, fullName, password, identity);
    }
}
