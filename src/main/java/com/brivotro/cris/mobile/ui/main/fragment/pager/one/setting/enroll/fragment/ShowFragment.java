/*
 * Shows the e-bill screens and runs a contact-verification flow for the signed-in user.
 * onViewCreated reads the type argument to choose which panels are visible, pre-fills phone and
 * email from the session, and loads a bill image for the current language. The user picks WhatsApp
 * (channel 1) or email (channel 2), and proceed or resend hands a request to the presenter, which
 * answers through onRequestStart, onSuccess and onFailure. An AuthResponse stores a token, shows
 * the code panel and starts a resend countdown; a six-character code is then submitted with that
 * token, and a BasicResponse closes the screen and reports the channel.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.EnrollVerificationRequest;
import com.brivotro.cris.mobile.client.entity.response.AuthResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.FailureCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.rilixtech.CountryCodePicker;

import unnamed.BillLanguage;
import unnamed.EnrollCallback;
import unnamed.HtmlHelper;

public class ShowFragment extends BaseFragment implements View.OnClickListener, CountryCodePicker.OnCountryChangeListener, FailureCallback {

  LinearLayout frameBillGuide;
  LinearLayout frameBillGreen;
  LinearLayout frameOptionBill;
  LinearLayout frameSwitchBill;
  TextView joinBill;
  TextView desc;
  ImageView imageView;
  TextView got;
  TextView desc1;
  TextView desc2;
  TextView sub;
  TextView notNow;
  FrameLayout frameClose;
  LinearLayout frameAgree;
  CheckBox checkBox;
  TextView textAgree;
  LinearLayout frameVia;
  LinearLayout frameOne;
  LinearLayout frameTwo;
  LinearLayout frameWhatsApp;
  CountryCodePicker countryCodePicker;
  EditText phone;
  LinearLayout frameEmail;
  EditText email;
  LinearLayout frameThree;
  LinearLayout frameTimer;
  TextView confirmation;
  TextView verificationDescription;
  EditText code;
  TextView count;
  TextView resendCode;

  /**
   * Set by buildComponent().inject in onCreate, so it is null before that call.
   */
  EnrollPresenter presenter;
  /**
   * Optional listener set through setCallback; notifyCallback skips it while null.
   */
  EnrollCallback callback;
  ResendTimer timer;
  /**
   * Dialling prefix including the plus sign. buildRequest and the success description use it, and
   * the parsed phone number or the picker can replace it.
   */
  String countryCode;

  /**
   * Token from the latest AuthResponse, sent with the typed code.
   */
  String token;
  /**
   * type comes from the arguments. channel 0 means no channel is chosen yet, and onResendCode and
   * onOKCLick do nothing in that state.
   */
  int type, channel = 0;
  /**
   * Ensures that only the first AuthResponse switches panels; later ones only restart the
   * countdown.
   */
  boolean firstResponse = true;

  /**
   * Type 2 shows the switch panel, 3 opens step 1, 4 opens step 1 with the channel choice already
   * visible, and any other value shows the guide.
   */
  public static ShowFragment newInstance(int type) {
    ShowFragment f = new ShowFragment();
    Bundle args = new Bundle();
    args.putInt("type", type);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView, because presenter is unset until inject runs.
    buildComponent().inject(this);
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_show, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown so that onTick and onFinish do not write to views after the fragment is
    // destroyed.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    countryCodePicker.setOnCountryChangeListener(this);
    // Used as the default prefix; it is kept only if the stored number fails to parse.
    countryCode = getString(R.string.label_ms_phone_code);
    String phoneNumber = session.getUser().getMobilePhone();
    // Parsing with an empty region works only for numbers in international form, so a plus is
    // added first. For example, 60123456789 becomes +60123456789, which gives country code 60 and
    // national number 123456789.
    if (!phoneNumber.contains("+")) {
      phoneNumber = HtmlHelper.prefix("+", phoneNumber);
    }
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    try {
      Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phoneNumber, "");
      // This local variable shadows the field, which is why the field is written through
      // this.countryCode.
      int countryCode = numberProto.getCountryCode();
      this.countryCode = "+".concat(String.valueOf(countryCode));
      countryCodePicker.setCountryForPhoneCode(countryCode);
      String nationalNumber = String.valueOf(numberProto.getNationalNumber());
      phone.setText(nationalNumber);
    } catch (NumberParseException phoneEx) {
      Logger.logDebug("Exception", phoneEx.toString());
    }
    email.setText(session.getUser().getEmail());
    Bundle args = getArguments();
    // Without arguments, type stays 0 and no bill image is loaded.
    if (args != null) {
      type = args.getInt("type", 0);
      switch (type) {
        case 2:
          frameBillGuide.setVisibility(View.GONE);
          frameBillGreen.setVisibility(View.VISIBLE);
          frameOptionBill.setVisibility(View.GONE);
          frameSwitchBill.setVisibility(View.VISIBLE);
          break;
        case 3:
          showStep(1);
          break;

        case 4:
          frameAgree.setVisibility(View.GONE);
          frameVia.setVisibility(View.VISIBLE);
          showStep(1);
          break;
        default:
          frameBillGuide.setVisibility(View.VISIBLE);
          frameBillGreen.setVisibility(View.GONE);
          break;
      }

      // The Malay image is used when the session language matches the MALAY code; every other
      // language gets the other image.
      int billRes = session.getLanguage().equals(BillLanguage.MALAY.getCode()) ? R.drawable.img_e_bill_bm : R.drawable.img_e_bill_bi;

      Glide.with(getActivity())
          .load(billRes)
          .error(R.drawable.img_water)
          .placeholder(R.drawable.ic_placeholder)
          .override(800, 500)
          .into(imageView);
    }
    desc.setText(getString(R.string.label_pay_bill_tip));
    got.setText(getString(R.string.label_got_it));
    desc1.setText(getString(R.string.label_stp_switch_e_bil));
    desc2.setText(getString(R.string.label_why_green_bill));
    sub.setText(getString(R.string.label_subscribe_now));
    notNow.setText(getString(R.string.label_not_now));
    checkBox.setOnClickListener(this);
    code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Submits the code as soon as six characters have been entered
      @SuppressLint("CheckResult")
      @Override
      public void afterTextChanged(Editable s) {
        // This fires whenever the length becomes exactly 6, so deleting a character and typing one
        // again submits again; a seventh character does not trigger a submit.
        if (s.length() == 6) {
          presenter.submitAccount(token, s.toString());
        }
      }
    });

  }

  /**
   * Always sends origin 1. Type 1 adds the phone number joined to countryCode, type 2 adds the
   * typed email, and any other type adds neither.
   */
  private EnrollVerificationRequest buildRequest(int verficationType) {
    EnrollVerificationRequest request = new EnrollVerificationRequest.Builder()
        .setType(verficationType)
        .setOrigin(1)
        .build();

    switch (verficationType) {
      case 1:
        String phoneNumber = Helper.formatPhoneNumber(phone.getText().toString(), countryCode);
        request.setMobilePhone(phoneNumber);
        break;
      case 2:
        request.setEmail(email.getText().toString());
        break;
    }

    return request;
  }

  /**
   * Step 1 shows the option panel and hides the close and switch controls. Steps 2 and 3 both
   * replace frameOne with frameTwo, then reveal the phone entry or the email entry respectively.
   */
  private void showStep(int step) {
    switch (step) {
      case 1:
        frameBillGuide.setVisibility(View.GONE);
        frameBillGreen.setVisibility(View.VISIBLE);
        frameOptionBill.setVisibility(View.VISIBLE);
        frameClose.setVisibility(View.GONE);
        frameSwitchBill.setVisibility(View.GONE);
        joinBill.setVisibility(View.VISIBLE);
        break;
      case 2:
        frameOne.setVisibility(View.GONE);
        frameTwo.setVisibility(View.VISIBLE);
        frameWhatsApp.setVisibility(View.VISIBLE);
        break;
      case 3:
        frameOne.setVisibility(View.GONE);
        frameTwo.setVisibility(View.VISIBLE);
        frameEmail.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Passes the current token along with the given type, and does nothing when no callback is set.
   */
  private void notifyCallback(int type) {
    if (callback != null) {
      callback.onResult(type, token);
    }
  }

  /**
   * Leaves the screen through the activity's back handling rather than by finishing the activity.
   */
  private void closeScreen() {
    getActivity().onBackPressed();
  }

  @Override
  public void onRequestStart() {
    showLoading();
  }

  @Override
  public void onSuccess(Object response) {
    hideLoading();
    if (response instanceof AuthResponse) {
      AuthResponse authResponse = (AuthResponse) response;
      // The token is overwritten on every AuthResponse, so submitAccount always uses the newest one.
      token = authResponse.getData().getToken();
      // Resends reach this method too, so the flag stops them from rebuilding the confirmation
      // text and panels.
      if (firstResponse) {
        firstResponse = false;
        // The title defaults to the WhatsApp confirmation, and channel 2 swaps in the email title.
        // With channel 0, contact stays null and the description is left unchanged.
        String contact = null, title = getString(R.string.label_confirm_whats_app);
        switch (channel) {
          case 1:
            contact = Helper.formatPhoneNumber(phone.getText().toString(), countryCode);
            break;
          case 2:
            contact = email.getText().toString();
            title = getString(R.string.label_confirm_email);
            break;
        }
        if (contact != null) {
          verificationDescription.setText(
              Helper.buildBoldSpan(getString(R.string.label_successful_tac) + " ", contact, "")
          );
        }
        confirmation.setText(title);
        frameTwo.setVisibility(View.GONE);
        frameThree.setVisibility(View.VISIBLE);
      }
      frameTimer.setVisibility(View.VISIBLE);
      resendCode.setVisibility(View.INVISIBLE);
      // A countdown of 120000 ms with 1000 ms ticks lasts two minutes; the resend link stays
      // hidden until onFinish.
      timer = new ResendTimer(120000L, 1000);
      timer.start();
    }

    // A BasicResponse is the final result of the code submission. For the email channel, the
    // screen closes and the callback receives onResult(2, token).
    if (response instanceof BasicResponse) {
      Utils.hideKeyboard(getActivity());
      BasicResponse result = (BasicResponse) response;
      closeScreen();
      notifyCallback(channel);
    }
  }

  @Override
  public void onEnrolError(Throwable throwable) {
  }

  /**
   * Hides the loading indicator that onRequestStart showed, then shows the message ErrorHandler
   * derives from the throwable.
   */
  @Override
  public void onFailure(Throwable throwable) {
    Logger.logWarning("ERROR", throwable.toString());
    hideLoading();
    String msg = new ErrorHandler(getContext()).getErrorMessage(throwable);
    DialogUtils.showDialog(getString(R.string.text_error), msg,
        getActivity(), null, null);
  }

  /**
   * Must be called before a result arrives for notifyCallback to reach the caller.
   */
  public void setCallback(EnrollCallback c) {
    callback = c;
  }

  @Override
  public void onCountrySelected(final com.rilixtech.Country country) {
    // Keeps the prefix in step with the picker so that the next request uses the newly chosen
    // country.
    countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.checkbox:
        // The agree text is visible only while the checkbox is checked; tapping it moves on to the
        // channel choice.
        textAgree.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
        break;
    }
  }

  /**
   * Counts down the wait before a code can be resent, writing mm:ss into count and then swapping
   * the timer for the resend link.
   */
  private class ResendTimer extends CountDownTimer {

    int ticks = 0;

    public ResendTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @SuppressLint({ "DefaultLocale", "SetTextI18n" })
    @Override
    public void onTick(long millisUntilFinished) {
      // Whole seconds remaining, rounded down. For example, 95000 ms gives 95 s, which is shown as
      // 01:35.
      int raw = (int) (millisUntilFinished / 1000);
      ticks++;
      int minutes = raw / 60;
      int seconds = raw % 60;

      count.setText(String.format("%02d", minutes)
          + ":" + String.format("%02d", seconds));
    }

    @Override
    public void onFinish() {
      frameTimer.setVisibility(View.INVISIBLE);
      resendCode.setVisibility(View.VISIBLE);
    }
  }

  void onGotClick() {
    closeScreen();
  }

  /**
   * Only type 3 reports back on close, and it does so with result 3.
   */
  void onCloseClick() {
    closeScreen();
    if (type == 3) {
      notifyCallback(3);
    }
  }

  /**
   * Selects the WhatsApp channel, which sends the phone number, and shows the phone entry.
   */
  void onWhatsapp() {
    channel = 1;
    showStep(2);
  }

  /**
   * Selects the email channel and shows the email entry.
   */
  void onEmail() {
    channel = 2;
    showStep(3);
  }

  void onNotNowClick() {
    closeScreen();
  }

  /**
   * Only type 2 reports back here, and it does so with result 0.
   */
  void onSwitchBillClick() {
    closeScreen();
    if (type == 2) {
      notifyCallback(0);
    }
  }

  /**
   * Requests a new code on the chosen channel. Because firstResponse is already false, the
   * AuthResponse only restarts the countdown.
   */
  void onResendCode() {
    if (channel != 0) {
      presenter.verify(buildRequest(channel));
    }
  }

  /**
   * Sends the first verification request; its AuthResponse opens the code panel.
   */
  void onOKCLick() {
    if (channel != 0) {
      presenter.verify(buildRequest(channel));
    }
  }
}
