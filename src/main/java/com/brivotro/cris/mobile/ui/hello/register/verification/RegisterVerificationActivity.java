/*
 * Drives the screen where the user types a six-digit code sent to a phone number, for the flow
 * chosen by the "type" extra. onCreate reads the extras that launch() wrote, labels the screen and
 * starts a two-minute countdown; once six characters are typed, the matching VerifyPresenter call
 * for that type is sent. Replies come back through the listener methods registered in onCreate:
 * successes show dialogs, close the screen or open MainActivity, and errors show the error and may
 * clear the field. When the countdown ends, the resend card replaces the timer, and tapping it
 * asks for a new code; a successful resend restarts the countdown.
 */
package com.brivotro.cris.mobile.ui.hello.register.verification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.ForgotPassRequest;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.request.ResendVerificationRequest;
import com.brivotro.cris.mobile.client.entity.request.VerifyRegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;
import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;
import com.brivotro.cris.mobile.model.UserSession;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicResponseCallback;
import com.brivotro.cris.mobile.ui.common.BasicResponseListener;
import com.brivotro.cris.mobile.ui.common.BasicResponseResultListener;
import com.brivotro.cris.mobile.ui.common.LoginCallback;
import com.brivotro.cris.mobile.ui.common.UpdateProfileListener;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfilePresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import unnamed.SessionPresenter;
import unnamed.VerifyPresenter;

public class RegisterVerificationActivity extends BaseActivity implements LoginCallback, BasicResponseListener, UpdateProfileListener, BasicResponseResultListener, BasicResponseCallback {

    /**
     * Filled in by buildComponent().inject(this) at the start of onCreate, so they are null before
     * that call. requestPresenter checks codes and sends most resends, registerPresenter sends the
     * type 4 resend, and sessionPresenter is only attached.
     */
    SessionPresenter sessionPresenter;
    VerifyPresenter requestPresenter;
    ProfilePresenter registerPresenter;

    /**
     * The view fields are bound from the layout by RegisterVerificationActivity_ViewBinding and
     * set back to null when it unbinds.
     */
    CoordinatorLayout cl;
    TextView title;
    RoundedHorizontalProgressBar progressBar;
    TextView countText;
    CardView resend;
    TextView verRequest;
    EditText textCode;
    LinearLayout frameTimer;
    TextView tvDesc;
    TextView tvReceive;
    TextView tvResend;
    TextView tvAvail;

    ErrorHandler errorHandler;
    // 1 register, 2 forgotten password, 3 account verification, 4 register by phone
    int verificationType;
    /**
     * Read from the launch extras. phoneNumber goes into every verify and resend request,
     * emailAddress only into those for types 1 and 3, and fullName only into the type 4 resend.
     */
    String phoneNumber;
    String emailAddress;
    String fullName;
    /**
     * Seconds to wait after the sixth character before the code is sent. It is set to 0 in
     * onCreate, so the request goes at once.
     */
    int debounceDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verification);

        // Must come before the presenter calls below, which use the injected fields.
        buildComponent().inject(this);

        // Registers this activity for each kind of reply the verify presenter sends. The casts
        // pick the interface that each setter takes.
        requestPresenter.setLoginCallback((LoginCallback) this);
        requestPresenter.setBasicResponseListener((BasicResponseListener) this);
        requestPresenter.setBasicResponseResultListener((BasicResponseResultListener) this);
        registerPresenter.attachView(this);
        sessionPresenter.attachView(this);

        errorHandler = new ErrorHandler(this);

        // Starts the countdown of 120000 ms, ticking every 1000 ms. Its finish shows the resend
        // card. It starts even when there is no intent.
        new ResendTimer(120000L, 1000L).start();
        debounceDelay = 0;

        Intent intent = getIntent();
        // Without an intent, the labels and title keep their layout values and the type stays 0.
        // No branch of the text watcher matches 0, so typed codes are then never sent.
        if(intent != null){
            phoneNumber = intent.getStringExtra("phone_number");
            emailAddress = intent.getStringExtra("email_address");
            fullName = intent.getStringExtra("name");
            String password = intent.getStringExtra("password");
            String identity = intent.getStringExtra("identity");
            verificationType = intent.getIntExtra("type", 0);

            tvDesc.setText(getString(R.string.label_almost_done));
            tvReceive.setText(getString(R.string.label_did_not_receive));
            tvResend.setText(getString(R.string.label_resend_sms));
            tvAvail.setText(getString(R.string.label_resend_available));

            textCode.setHint(getString(R.string.label_input_6_digit));

            verRequest.setText(Helper.buildBoldSpan(getString(R.string.label_type_6_digit)+" ", phoneNumber, ""));

            // Only type 1 gets the register title; types 2, 3 and 4 show the account verification
            // title.
            String titleRes = getString(R.string.label_account_verification);
            if(verificationType == 1) {
                titleRes = getString(R.string.label_register);
            }
            title.setText(titleRes);
            // Starts with the timer visible and the resend card hidden, to match the countdown
            // started above.
            showTimerViews();
        }

        textCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            @SuppressLint("CheckResult")
            public void afterTextChanged(final Editable s) {
                // Acts only when the field holds exactly six characters, so partial input sends
                // nothing. The timer waits debounceDelay seconds, then picks the request by type.
                // For example, typing 123456 with type 1 or 3 sends the email, phone and pin
                // 123456 to verifyRegister. Type 2 sends the phone and the code as the forgot pin,
                // and type 4 sends the phone and pin to verifyPhone.
                if (s.length() == 6){
                    Observable.timer(debounceDelay, TimeUnit.SECONDS)
                            .subscribe(aLong -> {
                                if (verificationType == 1 || verificationType == 3) {
                                    requestPresenter.verifyRegister(
                                            new VerifyRegisterRequest.Builder()
                                                    .setEmail(emailAddress)
                                                    .setPhone(phoneNumber)
                                                    .setPin(s.toString())
                                                    .build()
                                    );
                                }

                                if (verificationType == 2) {
                                    requestPresenter.verifyForgotPassword(
                                            new VerifyRegisterRequest.Builder()
                                                    .setPhone(phoneNumber)
                                                    .setForgotPin(s.toString())
                                                    .build()
                                    );
                                }

                                if (verificationType == 4) {
                                    requestPresenter.verifyPhone(
                                            new VerifyRegisterRequest.Builder()
                                                    .setPhone(phoneNumber)
                                                    .setPin(s.toString())
                                                    .build()
                                    );
                                }
                            }, throwable -> Logger.logWarning("", throwable.getMessage()));
                    // Hides the keyboard right away, without waiting for the timer.
                    Utils.hideKeyboard(RegisterVerificationActivity.this);
                }
            }
        });

    }

    @Override
    public void onSuccess(BasicResponse response, int requestCode) {
        // Clearing the field fires the watcher with length 0, which sends nothing, so the next
        // code starts from empty.
        textCode.setText(null);

        // Request code 10 only shows the message and leaves the screen open for another try. Any
        // other code shows a dialog that closes the screen when confirmed.
        if (requestCode == 10) {
            DialogUtils.showMessage(response.getMessage(), this);
        } else {
            DialogUtils.showDialog(getString(R.string.label_sms_verify_success),
                    response.getMessage(), this, (dialog, which) -> {
                        finish();
                    },null);
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse response, int requestCode) {
        textCode.setText(null);
        DialogUtils.showMessage(response.getMessage(), this);
        // In the account-verification flow, CODE_VERIFIED logs in at once with the email and
        // secured key sent back. That login's reply comes back through this same method.
        if (requestCode == VerifyPresenter.CODE_VERIFIED && verificationType == 3) {
            requestPresenter.login(new LoginRequest.Builder().setEmail(response.getData().getEmail()).setSecuredKey(response.getData().getSecuredKey()).build());
        }else if (requestCode == VerifyPresenter.CODE_LOGIN){
            // A reply marked as an error does nothing beyond the message already shown.
            if (!response.isError()) {
                //auto login
                UserSession.setLoginStatus(1);
                UserSession.setUser(null);
                UserSession.setAccounts(null);
                UserSession.setSelectedAccount(null);
                UserSession.setGuestMode(false);
                UserSession.setSessionExpired(false);
                UserSession.setLoginData(response.getData());
                UserSession.setLoggedIn(true);
                UserSession.setAutoLogin(true);
                UserSession.setAccounts(response.getData().getAccounts());
                // Opens MainActivity with id 0 in a new, cleared task, so back cannot return to
                // this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("id", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        } else {
            // Any other request code shows a success dialog. Confirming it opens MainActivity with
            // id 2 in a cleared task.
            DialogUtils.showDialog(getString(R.string.text_successful),
                    response.getMessage(), this, (dialog, which) -> {
                        Intent successIntent = new Intent(this, MainActivity.class);
                        successIntent.putExtra("id", 2);
                        successIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(successIntent);
                    },null);
        }
    }

    void onBackClicked() {
        finish();
    }

    /**
     * Starts this screen with the extras that onCreate reads back, so the keys must match there.
     * For every type but 1, the calling activity finishes, so back does not return to it; for type
     * 1 it stays beneath.
     */
    public static void launch(Activity activity, int pin_type, String pno, String emailReg, String name, String password, String ident) {
        Intent intent = new Intent(activity, RegisterVerificationActivity.class);
        intent.putExtra("type",pin_type);
        intent.putExtra("phone_number", pno);
        intent.putExtra("email_address", emailReg);
        intent.putExtra("name", name);
        intent.putExtra("password", password);
        intent.putExtra("identity", ident);
        activity.startActivity(intent);
        if (pin_type != 1)
            activity.finish();
    }

    /**
     * Shows the countdown text and the timer frame and hides the resend card. showResendCard
     * undoes this when the timer ends or a resend fails.
     */
    private void showTimerViews() {
        countText.setVisibility(View.VISIBLE);
        resend.setVisibility(View.GONE);
        frameTimer.setVisibility(View.VISIBLE);
    }

    /** Swaps the timer frame for the resend card, so the user can ask for a new code. */
    private void showResendCard() {
        frameTimer.setVisibility(View.GONE);
        resend.setVisibility(View.VISIBLE);
    }

    /**
     * Each tick writes the time left into countText as mm:ss, and onFinish brings up the resend
     * card. A new instance is made for every countdown.
     */
    private class ResendTimer extends CountDownTimer {

        int tickCount = 0;

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showResendCard();
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the milliseconds. Example: 95500 ms left gives 95 s, which
            // splits into 1 minute and 35 seconds and shows as 01:35.
            int seconds = (int) (millisUntilFinished / 1000L);
            tickCount++;

            int mins = seconds / 60;
            seconds %=60;

            countText.setText(String.format("%02d", mins)+":"+String.format("%02d", seconds));
        }
    }

    /**
     * Sends the resend request for the current type. The countdown is not restarted here;
     * onResendSuccess (onSuccess for type 4) restarts it once the resend succeeds.
     */
    void onVerificationRequest() {
        // The timer frame comes back at once, before any reply. onResendError and
        // onProfileUpdateError put the card back if the request fails.
        showTimerViews();

        if (verificationType == 1) {
            requestPresenter.resendVerification(new ResendVerificationRequest.Builder().setEmail(emailAddress).setPhone(phoneNumber).build());
        }

        if (verificationType == 3) {
            requestPresenter.resendAccountVerification(new ResendVerificationRequest.Builder().setEmail(emailAddress).setPhone(phoneNumber).build());
        }

        if (verificationType == 2) {
            requestPresenter.forgotPassword(new ForgotPassRequest.Builder().setValue(phoneNumber).setType(2).build());
        }

        if (verificationType == 4) {
            // Type 4 asks for a new code by sending register again with the name and phone.
            registerPresenter.register(
                    new RegisterRequest.Builder()
                            .setFullName(fullName)
                            .setMobilePhone(phoneNumber)
                            .build()
            );
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(BasicResponse response) {
        // Shows the message and also a success dialog; confirming the dialog closes this screen.
        DialogUtils.showMessage(response.getMessage(), this);
        DialogUtils.showDialog(getString(R.string.text_successful), response.getMessage(), this, (dialog, which) -> finish() , null);
    }

    @Override
    public void onSuccess(UpdateProfileResponse value) {
        DialogUtils.showMessage(value.getMessage(), this);
        // The type 4 resend: a new countdown starts, as after any other successful resend.
        new ResendTimer(120000L, 1000L).start();
    }

    @Override
    public void onResendSuccess(BasicResponse response) {
        DialogUtils.showMessage(response.getMessage(), this);
        // Switches back to the timer views, then starts a new two-minute countdown.
        showTimerViews();
        new ResendTimer(120000L, 1000L).start();
    }

    @Override
    public void onError(Throwable error) {
        // Clears the typed code so a new one can be entered. The emptied field sends nothing.
        textCode.setText(null);

        errorHandler.showError(error);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPhoneVerifyError(Throwable error) {
        // Unlike onError, this keeps the typed code in the field.
        errorHandler.showError(error);
    }

    @Override
    public void onProfileUpdateStart() {

    }

    @Override
    public void onProfileUpdateError(Throwable error) {
        errorHandler.showError(error);
        // The failed resend gives the card back, so the user can ask again.
        showResendCard();
    }

    @Override
    public void onResendStart() {

    }

    @Override
    public void onResendError(Throwable error) {
        errorHandler.showError(error);
        // The failed resend gives the card back, so the user can ask again.
        showResendCard();
    }
}
