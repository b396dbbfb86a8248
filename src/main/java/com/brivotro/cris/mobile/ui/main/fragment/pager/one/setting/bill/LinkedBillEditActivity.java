/*
 * Lets the user edit one linked bill account: the nickname and, for green-bill accounts, whether
 * the bill goes by WhatsApp or by email. onCreate fills the fields from the Account extra and asks
 * accountPresenter for the bill; choosing a delivery option opens a code dialog whose views are
 * reached through Helper. In that dialog, verificationPresenter sends a code, which returns a
 * token, and then checks the six-digit code. Update sends the nickname, greenBillType and token
 * through enrollPresenter; on success the profile is reloaded, UserSession accounts are replaced,
 * and the screen finishes with RESULT_OK. The fields token, greenBillType, ebillType, firstLoad
 * and phoneCode carry state between these asynchronous callbacks.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.EnrollRequest;
import com.brivotro.cris.mobile.client.entity.request.EnrollVerificationRequest;
import com.brivotro.cris.mobile.client.entity.response.AccountResponse;
import com.brivotro.cris.mobile.client.entity.response.AuthResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicResponseStatusListener;
import com.brivotro.cris.mobile.ui.common.FailureCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;
import com.brivotro.cris.mobile.ui.common.ResultCallback;
import com.brivotro.cris.mobile.model.UserSession;
import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.Utils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.rilixtech.CountryCodePicker;
import com.rilixtech.Country;

import unnamed.HtmlHelper;

public class LinkedBillEditActivity extends BaseActivity implements BasicResponseStatusListener, ProfileCallback, ResultCallback, RadioGroup.OnCheckedChangeListener, CountryCodePicker.OnCountryChangeListener, FailureCallback {
    LinkedBillEnrollPresenter enrollPresenter;
    PayBillPresenter accountPresenter;
    EnrollPresenter verificationPresenter;
    ProfilePresenter profilePresenter;
    LinearLayout frameRadio;
    LinearLayout frameUnsubscribe;
    TextView textUser;
    TextView textAccount;
    TextView textBillAddress;
    EditText textNickName;
    TextView tvType;
    TextView tvAcc;
    TextView tvBill;
    TextView tvNickname;
    TextView tvUpdate;
    RadioGroup radioOption;

    Account account;

    public static void start(Activity activity, Account account) {
        Intent intent = new Intent(activity, LinkedBillEditActivity.class);
        intent.putExtra("acc_id", account);
        // Request code 1; the caller receives RESULT_OK only after an update succeeds and the
        // profile has been reloaded.
        activity.startActivityForResult(intent, 1);
    }

    String nickname;
    /**
     * The delivery type chosen on this screen and sent with the update; it stays 0 unless a radio
     * button for a different type is checked.
     */
    int greenBillType = 0; //0=disable, 1=whatsapp, 2=email
    /**
     * The delivery type the server reports for the account, set from the loaded bill and used to
     * ignore re-selection of the current option.
     */
    int ebillType = 0; //0=disable, 1=whatsapp, 2=email
    /**
     * Set from each AuthResponse and sent both with the six-digit code and with the update; it
     * stays null until a code has been requested successfully.
     */
    String token = null;
    /**
     * Reset to true whenever the dialog opens, so only the first AuthResponse moves the dialog to
     * the code-entry frame; later resends only restart the timer.
     */
    boolean firstLoad = true;
    /**
     * Dial prefix used when formatting the phone number; it starts from a resource and is replaced
     * by the parsed user phone or by the country picker.
     */
    String phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_bill_edit);
        // Injection has to run before the setView/attach calls below, because it fills the
        // presenter fields.
        buildComponent().inject(this);
        enrollPresenter.setView(this);
        profilePresenter.attachProfileView(this);
        accountPresenter.setView(this);
        verificationPresenter.attachView(this);
        // The listener is attached before the bill loads, so the programmatic check in onSuccess
        // also reaches onCheckedChanged.
        radioOption.setOnCheckedChangeListener(this);

        tvTitle.setText(getString(R.string.label_edit_account));
        tvType.setText(getString(R.string.label_user_type));
        tvAcc.setText(getString(R.string.label_acc_number));
        tvBill.setText(getString(R.string.label_account_address));
        tvNickname.setText(getString(R.string.label_acc_nickname));
        tvUpdate.setText(getString(R.string.label_update));
        textNickName.setHint(getString(R.string.label_acc_nickname_hint));
        phoneCode = getString(R.string.label_ms_phone_code);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read without a null check, so the activity expects to be opened through
            // start().
            account = intent.getParcelableExtra("acc_id");
            textUser.setText(account.getEnrollTypeName());
            textAccount.setText(account.getAccount().getAccountId());
            textNickName.setText(account.getNickname());
            textBillAddress.setText(account.getAccount().getAddress());

            // The result comes back through onSuccess(Object) as an AccountResponse.
            accountPresenter.loadBill(account.getId());
        }
    }

    void onUpdateClicked() {
        // Clears any earlier error so that a now-valid nickname is not still flagged.
        textNickName.setError(null);
        nickname = textNickName.getText().toString();
        View focusView = null;
        boolean cancel = false;

        // The only check before sending is a non-empty nickname; on failure, focus moves to that
        // field and nothing is sent.
        if (TextUtils.isEmpty(nickname)) {
            textNickName.setError(getString(R.string.label_required));
            focusView = textNickName;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // If no new delivery option was verified, greenBillType is still 0 and token is null,
            // and both are sent as they are.
            EnrollRequest request = new EnrollRequest.Builder()
                    .setNickname(nickname)
                    .setGreenBillType(greenBillType)
                    .setToken(token)
                    .build();
            enrollPresenter.submitEnrollment(account.getId(), request);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onComplete() {
        // LinkedBillEnrollPresenter calls this when its request subscribes, so it shows the
        // spinner instead of ending anything.
        showLoading();
    }

    @Override
    public void onError(Throwable e, int code) {
        hideLoading();
        new ErrorHandler(LinkedBillEditActivity.this).showError(e);
    }

    @Override
    public void onEnrolError(Throwable e) {
        // Hides the spinner without showing any message.
        hideLoading();
    }

    @Override
    public void onProfileLoading() {
        showLoading();
    }

    @Override
    public void onProfileError(Throwable e) {
        hideLoading();
        new ErrorHandler(this).showError(e);
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        hideLoading();
        // Replaces the session's account list so that the caller sees the new nickname once this
        // screen finishes.
        UserSession.setAccounts(response.getData().getAccounts());
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onSuccess(BasicResponse response) {
        hideLoading();
        // The update succeeded, so the profile is fetched again; onProfileLoading shows the
        // spinner again until onProfileLoaded.
        profilePresenter.loadProfile();
    }

    @Override
    public void onSuccess(Object response) {
        hideLoading();
        if (response instanceof AccountResponse) {
            Account data = ((AccountResponse) response).getData();

            // The radio options and the unsubscribe link are shown only for green-bill accounts.
            if (data.getAccount().isGreenBill()) {
                frameRadio.setVisibility(View.VISIBLE);
                frameUnsubscribe.setVisibility(View.VISIBLE);
                ebillType = data.getAccount().getEbillType();
                // Maps the server type to a button: 1 selects radio_whatsapp, 2 selects
                // radio_email, and 0 or any other value leaves radioId at 0.
                int radioId = 0;
                switch (ebillType) {
                    case 0: //disable
                        break;
                    case 1: //whatsapp
                        radioId = R.id.radio_whatsapp;
                        break;
                    case 2: //email
                        radioId = R.id.radio_email;
                        break;
                }
                // This triggers onCheckedChanged; because ebillType was just set, its guard stops
                // the dialog from opening for the option that is already active.
                radioOption.check(radioId);
            }
        }
        // An AuthResponse comes from a verify call, made by Proceed or by resend.
        if (response instanceof AuthResponse) {
            token = ((AuthResponse) response).getData().getToken();

            if (firstLoad) {
                firstLoad = false;
                String value = null;
                // greenBillType was set in onCheckedChanged before the dialog opened, so it
                // matches the channel the code was sent to.
                switch (greenBillType) {
                    case 1: //whatsapp
                        value = Helper.formatPhoneNumber(Helper.getPhoneEditText().getText().toString(), phoneCode);
                        break;
                    case 2: //email
                        value = Helper.getEmailEditText().getText().toString();
                        break;
                }

                if (value != null) {
                    Helper.getVerificationDescriptionText().setText(Helper.buildBoldSpan(getString(R.string.label_successful_tac) + " ", value, ""));
                }
                // Hides the confirmation frame and shows the code-entry frame.
                Helper.getFrameTwo().setVisibility(View.GONE);
                Helper.getFrameThree().setVisibility(View.VISIBLE);
            }
            Helper.getTimerLayout().setVisibility(View.VISIBLE);
            Helper.getResendCodeView().setVisibility(View.INVISIBLE);
            // 120 * 1000 = 120000 ms, which is two minutes with a tick every 1000 ms; the resend
            // link stays hidden until onFinish.
            new ResendTimer(120 * 1000, 1000).start();
        }
        // A BasicResponse closes the verification dialog.
        if (response instanceof BasicResponse) {
            BasicResponse result = (BasicResponse) response;
            Helper.getDialog().dismiss();
        }

        Utils.hideKeyboard(this);
    }

    @Override
    public void onFailure(Throwable e) {
        hideLoading();
        new ErrorHandler(this).showError(e);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        new ErrorHandler(this).showError(e);
    }

    void onCancelClicked() {
        finish();
    }

    void onBackClicked() {
        finish();
    }

    // Counts down until the verification code may be resent
    private static class ResendTimer extends CountDownTimer {
        int tickCount = 0;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void onTick(long millisUntilFinished) {
            // Example: 95000 ms left gives remainingSec 95, then minutes 1 and seconds 35, shown
            // as "01:35".
            int remainingSec = (int) (millisUntilFinished / 1000);
            tickCount += 1;

            int minutes = remainingSec / 60;
            int seconds = remainingSec % 60;

            Helper.getCountDownText().setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // When time runs out, the countdown is hidden and the resend link is shown again.
            Helper.getTimerLayout().setVisibility(View.INVISIBLE);
            Helper.getResendCodeView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 fills in the formatted mobile number with the current phoneCode, type 2 fills in the
     * email from the dialog, and any other type leaves both unset; origin is always 1.
     */
    private EnrollVerificationRequest buildVerificationRequest(int type) {
        EnrollVerificationRequest verificationRequest = new EnrollVerificationRequest.Builder()
                .setType(type)
                .setOrigin(1)
                .build();

        switch (type) {
            case 1:
                verificationRequest.setMobilePhone(Helper.formatPhoneNumber(Helper.getPhoneEditText().getText().toString(), phoneCode));
                break;
            case 2:
                verificationRequest.setEmail(Helper.getEmailEditText().getText().toString());
                break;
        }

        return verificationRequest;
    }

    private void showVerificationStep(int type) {
        // The dialog has to be built first, because every Helper view getter below reads from it.
        Helper.showEBillDialog(this, UserSession.getLanguage());
        firstLoad = true;
        // Picking another country only updates phoneCode, which buildVerificationRequest and the
        // AuthResponse text use later.
        Helper.getCountryCodePicker().setOnCountryChangeListener(LinkedBillEditActivity.this);

        String mobilePhone = UserSession.getUser().getMobilePhone();
        // Parsing with an empty region needs the number in international form, so a leading "+" is
        // added; for example, "441234567890" becomes "+441234567890".
        if (!mobilePhone.contains("+")) {
            mobilePhone = HtmlHelper.concat("+", mobilePhone);
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(mobilePhone, "");
            int countryCode = phoneNumber.getCountryCode();
            // For the example above, countryCode is 44, so phoneCode becomes "+44" and the phone
            // field gets only the national number.
            phoneCode = "+" + countryCode;
            Helper.getCountryCodePicker().setCountryForPhoneCode(countryCode);
            String nationalNumber = String.valueOf(phoneNumber.getNationalNumber());
            Helper.getPhoneEditText().setText(nationalNumber);
        } catch (NumberParseException e) {
            // If parsing fails, it is only logged; phoneCode and the phone field keep their
            // previous values.
            Logger.logDebug("Exception", e.toString());
        }

        Helper.getEmailEditText().setText(UserSession.getUser().getEmail());

        // Hides the agreement, channel-choice and first frames and opens straight onto the
        // confirmation frame for the chosen channel.
        Helper.getAgreeFrame().setVisibility(View.GONE);
        Helper.getViaFrame().setVisibility(View.GONE);
        Helper.getFrameOne().setVisibility(View.GONE);
        Helper.getFrameTwo().setVisibility(View.VISIBLE);

        // The WhatsApp text is the default, and only type 2 replaces it with the email text.
        String confirmationText = getString(R.string.label_confirm_whats_app);
        LinearLayout frame;
        switch (type) {
            case 1:
                frame = Helper.getWhatsAppFrame();
                frame.setVisibility(View.VISIBLE);
                break;
            case 2:
                confirmationText = getString(R.string.label_confirm_email);
                frame = Helper.getEmailFrame();
                frame.setVisibility(View.VISIBLE);
                break;
        }
        Helper.getConfirmationText().setText(confirmationText);

        // Cancel and close only dismiss the dialog and leave the radio selection and greenBillType
        // as they were.
        Helper.getCancelText().setOnClickListener(v -> Helper.getDialog().dismiss());
        Helper.getCloseFrame().setOnClickListener(v -> Helper.getDialog().dismiss());
        // Proceed and resend send the same request; each success returns an AuthResponse, which is
        // handled in onSuccess.
        Helper.getProceedText().setOnClickListener(v -> {
            Utils.hideKeyboard(this);
            if (type != 0) {
                verificationPresenter.verify(buildVerificationRequest(type));
            }
        });
        Helper.getResendCodeView().setOnClickListener(v -> {
            if (type != 0) {
                verificationPresenter.verify(buildVerificationRequest(type));
            }
        });

        Helper.getCodeEditText().addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("CheckResult")
            public void afterTextChanged(Editable s) {
                // Submit once the full six-digit code has been entered
                if (s.length() == 6) {
                    // Sends the code together with the token from the latest AuthResponse; the
                    // verification result returns through onSuccess.
                    verificationPresenter.submitAccount(token, s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        // Keeps the dial prefix in step with the picker so that the next request is formatted with
        // the new country.
        phoneCode = selectedCountry.getPhoneCode();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int desiredType = 0;
        switch (checkedId) {
            case R.id.radio_whatsapp:
                // Re-selecting the already-active option, including the programmatic check after
                // the bill loads, does nothing.
                if (ebillType == 1) {
                    return;
                }
                desiredType = 1;
                break;
            case R.id.radio_email:
                if (ebillType == 2) {
                    return;
                }
                desiredType = 2;
                break;
            // Any other id, including a cleared group, is ignored.
            default:
                return;
        }

        // greenBillType is recorded before the dialog opens, so the AuthResponse handling and the
        // later update use the new type.
        greenBillType = desiredType;
        showVerificationStep(desiredType);
    }

    void onUnsubscribeClicked() {
        // Opens the unsubscribe page in an outside viewer through ACTION_VIEW; this screen does
        // not wait for a result.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://update.example"));
        startActivity(intent);
    }
}
