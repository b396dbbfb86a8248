/*
 * Hosts the same registration form as a fragment and drives two-step sign-up through its own
 * callbacks. onSignUpClick validates the fields and sends the OTP request. A CODE_CHECKED answer
 * shows a PdpaFragment in a child container with this fragment as its OnAgreedListener, and
 * onAgreed then sends the register request. A CODE_REGISTERED answer stores the email in
 * stateHolder, shows a message and opens the verification screen. Every request and the launch
 * reuse the five text values from the last sign-up tap and format the phone with phoneCode at call
 * time.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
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

public class RegisterFragment extends BaseFragment implements BasicResponseCallback,
        CountryCodePicker.OnCountryChangeListener, PdpaFragment.OnAgreedListener  {
    /**
     * Written directly by RegisterFragment_ViewBinding and set to null again when it unbinds.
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
    TextView tvTitle;
    TextView tvFullname;
    TextView tvEmail;
    TextView tvPhone;
    TextView tvId;
    TextView tvIdDesc;
    TextView tvFirst;
    TextView tvLast;
    TextView tvPass;
    TextView tvPassDesc;
    TextView tvSignup;

    /**
     * Assigned by RegisterInjector.injectPresenter.
     */
    SessionPresenter presenter;
    /**
     * Reset to the resource default in every onViewCreated, then replaced by onCountrySelected.
     */
    String phoneCode;

    /**
     * Set only by onSignUpClick; onAgreed and the register success branch reuse them without
     * reading the form again.
     */
    String email, phone, password, fullName, identity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and attach happen before the view exists, so the presenter is ready before any
        // click can reach it.
        buildComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaching drops a request still running, so no late reply reaches this fragment.
        presenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onRequestStart() {
        // Stays up until onSuccess or onError hides it.
        showLoading();
    }

    /**
     * Every check runs, all failing fields show errors, and focus goes to the last failing one in
     * check order. With email and identity both empty, the cursor ends on identity.
     */
    void onSignUpClick() {
        Utils.hideKeyboard(getActivity());

        boolean cancel = false;
        View focusView = null;

        // Clearing first removes messages from fields fixed since the previous tap.
        textEmail.setError(null);
        textPhone.setError(null);
        textPassword.setError(null);
        textFullName.setError(null);
        textIdentity.setError(null);

        email = this.textEmail.getText().toString();
        phone = this.textPhone.getText().toString();
        password = this.textPassword.getText().toString();
        fullName = this.textFullName.getText().toString();
        identity = this.textIdentity.getText().toString();

        if (TextUtils.isEmpty(fullName)) {
            textFullName.setError(getString(R.string.label_required));
            focusView = textFullName;
            cancel = true;
        }
        // Empty text gets the required message. The next check covers only non-empty text that
        // fails Utils.isValidEmail, so one email never gets both messages.
        if (TextUtils.isEmpty(email)) {
            this.textEmail.setError(getString(R.string.label_required));
            focusView = this.textEmail;
            cancel = true;
        }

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
            // The phone is formatted with the phoneCode current at this moment.
            presenter.requestOtp(new RegisterRequest.Builder()
                    .setFullName(fullName)
                    .setEmail(email)
                    .setPassword(password)
                    .setMobilePhone(Helper.formatPhoneNumber(phone, phoneCode))
                    .setIcNo(identity)
                    .build());
        }
    }

    /**
     * Loading is hidden for every action. Codes other than CODE_REGISTERED and CODE_CHECKED do
     * nothing more.
     */
    @Override
    public void onSuccess(BasicResponse basicResponse, int action) {
        // Runs before the switch, so the indicator also clears for codes the switch ignores.
        hideLoading();
        switch (action) {
            case SessionPresenter.CODE_REGISTERED:
                // Saved under "user_sign_up" before the verification screen starts.
                stateHolder.putValue("user_sign_up", email);
                DialogUtils.showMessage("Success", getActivity());
                // The leading 1 passes through unchanged, and the phone is formatted again with
                // the current phoneCode.
                RegisterVerificationActivity.launch(getActivity(), 1,
                        Helper
                        .formatPhoneNumber(phone, phoneCode), email, fullName, password, identity);
                break;
            case SessionPresenter.CODE_CHECKED:
                // Type 3 with this fragment as listener, so agreeing reaches onAgreed. The notice
                // lives in the child fragment manager, so frame_container must be inside this
                // fragment's own view, and the back stack entry lets Back remove it.
                PdpaFragment pdpaFragment = PdpaFragment.newInstance(3, null);
                pdpaFragment.setListener(this);
                getChildFragmentManager().beginTransaction().replace(R.id.frame_container,
                        pdpaFragment)
                        .addToBackStack(null).commit();
                break;
        }

    }

    @Override
    public void onAgreed() {
        // Sends the same values as the OTP request; the phone is formatted again using the current
        // phoneCode.
        presenter.register(new RegisterRequest.Builder()
                .setFullName(fullName)
                .setEmail(email)
                .setPassword(password)
                .setMobilePhone(Helper.formatPhoneNumber(phone, phoneCode))
                .setIcNo(identity)
                .build());

    }

    /**
     * The code is read from the picker rather than from the country argument.
     */
    @Override public void onCountrySelected(Country country) {
        phoneCode = countryCodePicker.getSelectedCountryCodeWithPlus();
    }

    @Override
    public void onError(Throwable error) {
        // Hidden first, so a failure never leaves the indicator up.
        hideLoading();
        new ErrorHandler(getActivity()).showError(error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set on each view creation, so a recreated view starts again from the resource default
        // even if another country was chosen earlier.
        countryCodePicker.setOnCountryChangeListener(this);
        phoneCode = getString(R.string.label_ms_phone_code);
        stateHolder.setScreen("Register");

        // Every label and hint comes from string resources and overrides the layout text. Unlike
        // the activity, this runs unconditionally.
        tvTitle.setText(getString(R.string.label_register));
        tvFullname.setText(getString(R.string.label_full_name));
        tvEmail.setText(getString(R.string.label_email_address));
        tvPhone.setText(getString(R.string.label_phone_number));
        tvId.setText(getString(R.string.label_type_id));
        tvIdDesc.setText(getString(R.string.label_type_id_rule));
        tvFirst.setText(getString(R.string.label_first_name));
        tvLast.setText(getString(R.string.label_last_name));
        tvPass.setText(getString(R.string.label_password));
        tvPassDesc.setText(getString(R.string.label_password_rule));
        tvSignup.setText(getString(R.string.label_sign_up));
        tvTerm.setText(getString(R.string.label_read_term));

        textUsername.setHint(getString(R.string.label_username_hint));
        textFullName.setHint(getString(R.string.label_full_name_hint));
        textEmail.setHint(getString(R.string.label_email_hint));
        textPhone.setHint(getString(R.string.label_hint_phone));
        textFirstName.setHint(getString(R.string.label_first_name_hint));
        textLastName.setHint(getString(R.string.label_last_name_hint));
        textIdentity.setHint(getString(R.string.label_type_id_hint));
        textPassword.setHint(getString(R.string.label_password_hint));
    }

    void onTermConditionClicked() {
        // Opens the PDPA screen as a separate activity, not the in-place notice used in onSuccess.
        PdpaActivity.start(getActivity());
    }
}
