/*
 * Screen for editing the signed-in user's full name and mobile phone; the email and identity
 * number are shown only. onCreate fills the form from the session user and splits the stored phone
 * into a country code and a local number. countryCode holds the chosen code; the parser and the
 * country picker callback both update it. onUpdateClicked checks the form and sends the request
 * through the presenter. The presenter then calls back onProfileUpdateStart, then onSuccess or
 * onProfileUpdateError. On success the screen either opens verification or finishes with
 * RESULT_OK.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;
import com.brivotro.cris.mobile.model.User;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.UpdateProfileListener;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.rilixtech.CountryCodePicker;
import com.rilixtech.Country;

import unnamed.HtmlHelper;

public class ProfileActivity extends BaseActivity implements CountryCodePicker.OnCountryChangeListener,UpdateProfileListener {

    ProfilePresenter presenter;
    /**
     * fullName and phone hold the values from the last submit. onSuccess reuses them to open
     * verification, so they are always set by onUpdateClicked before any request. countryCode
     * starts as a string resource and is replaced by the parsed number or by the picker.
     */
    String fullName,phone,countryCode;
    User user;

    TextView title;
    TextView textIdentityId;
    EditText textFullName;
    TextView textEmail;
    CountryCodePicker countryCodePicker;
    AppCompatEditText textPhone;
    TextView tvFullname;
    TextView tvEmail;
    TextView tvPhone;
    TextView tvId;
    TextView tvUpdate;

    /**
     * Clears old errors and then checks both fields. If both are empty, focus ends on the phone
     * field, because its check runs last and overwrites focusView. Only the name and the formatted
     * phone go into the request.
     */
    void onUpdateClicked(){
        textFullName.setError(null);
        textPhone.setError(null);
        phone = textPhone.getText().toString();
        fullName = textFullName.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if(TextUtils.isEmpty(fullName)){
            textFullName.setError(getString(R.string.label_required));
            focusView = textFullName;
            cancel = true;
        }
        if(TextUtils.isEmpty(phone)){
            textPhone.setError(getString(R.string.label_required));
            focusView = textPhone;
            cancel = true;
        }
        // focusView is always non-null here, because each branch that sets cancel also sets
        // focusView.
        if(cancel) {
            focusView.requestFocus();
        }
        else {
            presenter.register(new RegisterRequest.Builder()
                    .setFullName(fullName)
                    .setMobilePhone(Helper.formatPhoneNumber(phone, countryCode))
                    .build());
        }
    }

    void onCancelClicked(){
        finish();
    }

    void onBackClicked(){
        finish();
    }

    /**
     * Launched for a result with request code 5555; onSuccess sets RESULT_OK only on the path that
     * needs no verification.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, ProfileActivity.class);
        activity.startActivityForResult(i, 5555);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        title.setText(getString(R.string.label_edit_profile));
        tvFullname.setText(getString(R.string.label_full_name));
        tvEmail.setText(getString(R.string.label_email_address));
        tvPhone.setText(getString(R.string.label_phone_number));
        tvId.setText(getString(R.string.label_type_id));
        tvUpdate.setText(getString(R.string.label_update));
        textFullName.setHint(getString(R.string.label_full_name_hint));
        textPhone.setHint(getString(R.string.label_hint_phone));
        // Injection must come before attachView, because presenter stays unset until inject runs.
        buildComponent().inject(this);
        presenter.attachView(this);
        stateHolder.setScreenName("Edit Profile");
        countryCodePicker.setOnCountryChangeListener(this);
        // This resource value is the fallback code kept if parsing the stored number fails.
        countryCode = getString(R.string.label_ms_phone_code);
        user = userSession.getUser();
        textIdentityId.setText(user.getIcNo());
        textFullName.setText(user.getFullName());
        textEmail.setText(user.getEmail());
        String phoneStr = user.getMobilePhone();
        // libphonenumber parses with an empty region only when the number is in international
        // form, so a missing leading '+' is added first.
        if(!phoneStr.contains("+")){
            phoneStr = HtmlHelper.concat("+",phoneStr);
        }
        // Split the stored number into its country code and a local number with a leading zero
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Example: "+60123456789" gives country code 60, so countryCode becomes "+60" and the
            // picker switches to it. The national number comes back as the long 123456789 with no
            // leading zero, so the field shows "0123456789".
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phoneStr, "");
            int countCode = phoneNumber.getCountryCode();
            countryCode = "+"+countCode;
            countryCodePicker.setCountryForPhoneCode(countCode);
            String nationalNumber = "0" +phoneNumber.getNationalNumber();
            textPhone.setText(nationalNumber);
        } catch (NumberParseException e) {
            // On failure the phone field stays empty, the picker is unchanged and countryCode
            // keeps the resource default.
            Logger.logDebug("Exception", e.toString());
        }
    }

    @Override
    public void onSuccess(final UpdateProfileResponse response) {
        hideLoading();
                userSession.setProfileUpdated(true);
                if(response.getData().isNeedVerify()){
                    RegisterVerificationActivity.launch(this,4,Helper.formatPhoneNumber(phone,countryCode),"",fullName,"","");
                }else{
                    DialogUtils.showMessage(response.getMessage(), this);
                    setResult(RESULT_OK);
                    finish();
                }

    }

    @Override
    public void onProfileUpdateError(Throwable throwable) {
        hideLoading();
        ErrorHandler errorHandler = new ErrorHandler(this);
        String errorMsg = errorHandler.getErrorMessage(throwable);
        DialogUtils.showAlert(getString(R.string.text_error), errorMsg, this, null, null);
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        // The picker's code, which includes the plus sign, replaces any parsed code and is used on
        // the next submit.
        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
    }

    /**
     * Called when the request is subscribed; onSuccess and onProfileUpdateError hide the loading state again.
     */
    @Override
    public void onProfileUpdateStart() {
        showLoading();
    }
}
