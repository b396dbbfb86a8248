/*
 * Runs the account screen: it lists the user's accounts in a spinner, shows the current bill of
 * the chosen one, and walks the user through subscribing to the paperless bill. Choosing an
 * account stores it in requestManager and asks billPresenter for its bill detail. Answers come
 * back through onSuccess, which branches on the response type. A CurrentBillResponse fills the due
 * amount, countdowns and notice. An AuthResponse moves the Helper dialog to the code step and
 * starts the resend timer. A BasicResponse sends the green-bill request, and onGreenBillSubscribed
 * then confirms and refreshes. The four presenters are bound in onCreate and unbound in onDestroy.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.EnrollVerificationRequest;
import com.brivotro.cris.mobile.client.entity.request.GreenBillRequest;
import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;
import com.brivotro.cris.mobile.client.entity.response.AuthResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;
import com.brivotro.cris.mobile.client.entity.response.CurrentBillResponse;
import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.bill.BillCurrent;
import com.brivotro.cris.mobile.model.bill.BillHistory;
import com.brivotro.cris.mobile.model.bill.Summary;
import com.brivotro.cris.mobile.ui.common.AccountsCallback;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.BillTextCallback;
import com.brivotro.cris.mobile.ui.common.FailureCallback;
import com.brivotro.cris.mobile.ui.common.OptionalCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;
import com.brivotro.cris.mobile.ui.common.ResultCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.WebviewActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.BillingFragment;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.AccountSpinnerAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.WaterUsageFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter.AdapterCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter.HistoryTimelineAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.brivotro.cris.mobile.utils.AppPaths;
import com.brivotro.cris.mobile.utils.CircleImageView;
import com.brivotro.cris.mobile.utils.CountdownView;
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
import com.rilixtech.Country;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import unnamed.EnrollCallback;
import unnamed.StatusCallback;

/**
 * Serves as the single view for every injected presenter. It also listens to the spinner, the
 * swipe refresh, the history list, the water-usage screen and the country picker, so every result
 * lands in one of the methods below.
 */
public class MyAccountFragment extends BaseFragment
        implements ProfileCallback, EnrollCallback, HistoryTimelineAdapter.OnHistoryClickListener, AdapterCallback,
        BillTextCallback, OptionalCallback, AccountsCallback, FailureCallback, StatusCallback,
        SwipeRefreshLayout.OnRefreshListener, ResultCallback, WaterUsageFragment.UsageCallback, CountryCodePicker.OnCountryChangeListener {

    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.count) TextView count;
    @BindView(R.id.date)TextView date;
    /**
     * Counts down to the bill's due date and is hidden, with the dash shown instead, when that
     * date has passed or nothing is owed.
     */
    @BindView(R.id.ic_due) CountdownView countdown;
    /**
     * Counts down to the end of the green-bill notice period and is started only while the bill
     * view is not blocked.
     */
    @BindView(R.id.ic_due_green) CountdownView countdownGreen;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.frameEnroll) FrameLayout frameEnroll;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.inbox_text) TextView inbox;
    @BindView(R.id.frameCount) LinearLayout frameCount;
    /**
     * Shows an hourglass image that Glide loads into it when the green-bill notice is displayed.
     */
    @BindView(R.id.waiting) ImageView waiting;
    @BindView(R.id.enroll) CardView enroll;
    @BindView(R.id.greenbill) CardView greenBill;
    @BindView(R.id.before) TextView before;
    @BindView(R.id.dueIn) TextView dueIn;
    @BindView(R.id.boxFrameCount) CardView frameCountInbox;
    @BindView(R.id.layoutContent) LinearLayout layoutContent;
    @BindView(R.id.tvAccountType) TextView tvAccountType;
    @BindView(R.id.tvHi) TextView tvHi;
    @BindView(R.id.tvDesc) TextView tvDesc;
    @BindView(R.id.tvDesc2) TextView tvDesc2;
    @BindView(R.id.tvEnroll) TextView tvEnroll;
    @BindView(R.id.tvMonth) TextView tvMonth;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.amountDue) TextView amountDue;
    @BindView(R.id.pay) TextView pay;
    @BindView(R.id.tvBillhistory) TextView tvBillhistory;
    @BindView(R.id.tvWaterusage) TextView tvWaterusage;
    @BindView(R.id.profilePicture) CircleImageView profilePicture;
    /**
     * frameLock and frameUnlock are always switched as a pair so that exactly one of them is
     * visible; frameLock is shown while the bill view is blocked.
     */
    @BindView(R.id.frameLock) LinearLayout frameLock;
    @BindView(R.id.frameUnlock) LinearLayout frameUnlock;
    @BindView(R.id.bill_history) LinearLayout billHistory;
    @BindView(R.id.usage_bill) LinearLayout usageBill;
    @BindView(R.id.waterUsage) LinearLayout waterUsage;
    @BindView(R.id.tv_bill_address) TextView tv_bill_address;
    @BindView(R.id.cvPayment) CardView cvPayment;
    @BindView(R.id.greenDesc) TextView greenDesc;
    @BindView(R.id.greenDesc2) TextView greenDesc2;
    @BindView(R.id.dash) TextView dash;
    @BindView(R.id.greenIcon) CircleImageView greenIcon;

    /**
     * Injected by buildComponent().inject in onCreate, so none of the presenters can be used
     * before onCreate has run.
     */
    @Inject
    PayBillPresenter billPresenter;
    @Inject
    EnrollPresenter enrollPresenter;
    @Inject
    AccountsPresenter presenter;
    @Inject
    BillSettingPresenter greenBillPresenter;

    /**
     * Filled in the same order as accounts, so index i of the spinner, displayNames, accounts and
     * the local id lists in populateAccountSpinner all refer to the same account.
     */
    List<String> displayNames;
    List<Account> accounts;
    /**
     * Starts as an empty Account so that onSuccess has something to fall back on when a bill
     * response carries no account of its own.
     */
    Account selectedAccount = new Account();

    /**
     * Resend timer for the verification code. Each tick writes the time left as mm:ss into
     * Helper's countdown text, and onFinish hides the timer and shows the resend link. Because the
     * class is static, it holds no reference to the fragment and works only through Helper's
     * views.
     */
    private static class OtpCountdownTimer extends CountDownTimer {
        int i = 0;
        public OtpCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void onTick(long millisUntilFinished) {
            // The division truncates, so 75,400 ms left gives 75 s, which shows as "01:15".
            int seconds = (int) (millisUntilFinished / 1000);
            i++;

            int minutes = seconds / 60;
            seconds = seconds % 60;

            Helper.getCountDownText().setText(String.format("%02d",  minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            Helper.getTimerLayout().setVisibility(View.INVISIBLE);
            Helper.getResendCodeView().setVisibility(View.VISIBLE);
        }
    };

    /**
     * Rebuilds the spinner from the accounts cached in requestManager and restores the stored
     * selection. With a null or empty list, the content layout is still shown, but the spinner
     * keeps its old adapter and gets no new listener. The method is called again after profile and
     * accounts loads, so it must stay safe to repeat.
     */
    private void populateAccountSpinner() {
        layoutContent.setVisibility(View.VISIBLE);
        accounts = requestManager.getAccounts();

        displayNames = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> accountIds = new ArrayList<>();

        if (accounts != null && !accounts.isEmpty()) {
            for (Account account : accounts) {
                // The display name is "accountId - nickname" when there is a nickname, for example
                // "12345 - Home", and just the accountId otherwise.
                if (account.getNickname() != null) {
                    displayNames.add(account.getAccount().getAccountId() + " - " + account.getNickname());
                } else {
                    displayNames.add(account.getAccount().getAccountId());
                }
                // Holds the internal numeric id as a string. It is used for bill detail, water
                // usage, history and green-bill requests, while accountIds holds the account
                // number used for payment.
                ids.add(account.getId() + "");
                accountIds.add(account.getAccount().getAccountId());
            }

            AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(getActivity(), R.layout.spinner_item, accounts);
            spinner.setAdapter(adapter);

            if (requestManager.getSelectedAccountNumber() != null) {
                String accountNumber = requestManager.getSelectedAccountNumber();
                int matchIndex = 0;
                // Looks for the account whose ID equals the stored selection or starts it before
                // " - ", since the selection holds a display name as written at the end of
                // onItemSelected. The first match wins. If nothing matches, matchIndex stays 0 and the
                // first account is selected.
                for (int i = 0; i < spinner.getCount(); i++) {
                    Account account = (Account) spinner.getItemAtPosition(i);
                    if (account.getAccount() != null
                            && (accountNumber.equals(account.getAccount().getAccountId())
                            || accountNumber.startsWith(account.getAccount().getAccountId() + " - "))) {
                        matchIndex = i;
                        break;
                    }
                }
                // When no selection is stored, spinnerPosition keeps its starting value of 0.
                spinnerPosition = matchIndex;
            }

            // The selection is applied first and the listener attached afterwards, so this call
            // sets the position through the listener-free path.
            spinner.setSelection(spinnerPosition);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Keeps the text before the first hyphen, so "12345 - Home" gives "12345 "
                    // with its trailing space kept.
                    accountNumber = displayNames.get(i).split("-")[0];
                    selectedAccount = accounts.get(i);
                    selectedAccountId = ids.get(i);
                    accountId = accountIds.get(i);
                    enrollTypeName = selectedAccount.getEnrollTypeName();
                    tv_bill_address.setText(selectedAccount.getAccount().getAddress());
                    selectedPosition = i;

                    // A refresh is flagged when no selection was stored or when the stored display
                    // name differs from the newly chosen one. Reselecting the same account leaves
                    // the flag as it is.
                    if (requestManager.getSelectedAccountNumber() != null) {
                        if (requestManager.getSelectedAccountNumber() != null) {
                            if (!(displayNames.get(selectedPosition).equals(requestManager.getSelectedAccountNumber())))
                                requestManager.setRefreshRequired(true);
                        }
                    } else requestManager.setRefreshRequired(true);

                    // The bill answer arrives in onSuccess as a CurrentBillResponse. The display
                    // name is stored afterwards, and that stored form is what the matching loop
                    // above accepts through startsWith.
                    billPresenter.loadBillDetail(selectedAccountId);
                    requestManager.setSelectedAccountNumber(displayNames.get(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * The enrollment prompt with the user's full name is shown only when no accounts are cached.
     * With accounts present, it is hidden.
     */
    private void updateEnrollVisibility() {
        if (requestManager.getAccounts() != null && !requestManager.getAccounts().isEmpty()) {
            frameEnroll.setVisibility(View.GONE);
        } else {
            frameEnroll.setVisibility(View.VISIBLE);

            String nameLabel = requestManager.getUser().getFullName();
            name.setText(nameLabel);
        }
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        // Replaces the prefix that buildVerificationRequest joins to the typed phone number for
        // the WhatsApp channel.
        phoneCode = selectedCountry.getPhoneCode();
    }

    /**
     * Opens the Helper enrollment dialog and wires its steps: agree, pick a channel, send the
     * contact, then type the code. The flag b decides what cancel and close restore: true shows
     * the locked frame, and false shows the unlocked frame along with the green-bill card. Calling
     * this resets firstAuthResponse, so the next AuthResponse advances the dialog again.
     */
    private void setupEnrollDialog(boolean b) {
        firstAuthResponse = true;
        Helper.showEBillDialog(getActivity(), requestManager.getLanguage());
        Helper.getCountryCodePicker().setOnCountryChangeListener(this);

        String phoneNumber = requestManager.getUser().getMobilePhone();
        // libphonenumber can parse a number with an empty default region only when it starts with
        // "+", so the stored number is given one if it lacks it.
        if (!phoneNumber.contains("+")) {
            phoneNumber = "+" + phoneNumber;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber, "");
            // The country code from the parsed number presets both phoneCode and the picker, and
            // only the national part goes into the phone field.
            phoneCode = "+"+number.getCountryCode();
            Helper.getCountryCodePicker().setCountryForPhoneCode(number.getCountryCode());
            String national = String.valueOf(number.getNationalNumber());
            Helper.getPhoneEditText().setText(national);
        } catch (NumberParseException e) {
            Logger.logDebug("Exception",e.toString());
        }
        Helper.getEmailEditText().setText(requestManager.getUser().getEmail());

        // The agree link becomes visible only while the checkbox is ticked. Tapping the link swaps
        // the agreement frame for the channel-choice frame.
        Helper.getCheckBox().setOnClickListener(v -> {
            if (v.getId() == R.id.checkbox) {
                if (Helper.getCheckBox().isChecked())  Helper.getIAgreeText().setVisibility(View.VISIBLE);
                else  Helper.getIAgreeText().setVisibility(View.GONE);
            }
        });
        Helper.getIAgreeText().setOnClickListener(v -> {
            Helper.getAgreeFrame().setVisibility(View.GONE);
            Helper.getViaFrame().setVisibility(View.VISIBLE);
        });

        // Cancel and close behave the same way: they clear the enrolling flag, dismiss the dialog
        // and restore the frames chosen by b.
        Helper.getCancelText().setOnClickListener(view -> {
            requestManager.setEnrolling(false);
            Helper.getDialog().dismiss();
            if (!b) greenBill.setVisibility(View.VISIBLE);
            frameUnlock.setVisibility(b ? View.GONE : View.VISIBLE);
            frameLock.setVisibility(b ? View.VISIBLE : View.GONE);
        });

        Helper.getCloseFrame().setOnClickListener(view -> {
            requestManager.setEnrolling(false);
            Helper.getDialog().dismiss();
            if (!b) greenBill.setVisibility(View.VISIBLE);
            frameUnlock.setVisibility(b ? View.GONE : View.VISIBLE);
            frameLock.setVisibility(b ? View.VISIBLE : View.GONE);
        });

        // enrollType 1 means WhatsApp and 2 means email. While it stays 0, no channel has been
        // chosen, and both proceed and resend do nothing.
        Helper.getWhatsappText().setOnClickListener(view -> {
            enrollType = 1;
            Helper.getConfirmationText().setText(getString(R.string.label_confirm_whats_app));
            Helper.getFrameOne().setVisibility(View.GONE);
            Helper.getFrameTwo().setVisibility(View.VISIBLE);
            Helper.getWhatsAppFrame().setVisibility(View.VISIBLE);
        });

        Helper.getEmailText().setOnClickListener(view -> {
            enrollType = 2;
            Helper.getConfirmationText().setText(getString(R.string.label_confirm_email));
            Helper.getFrameOne().setVisibility(View.GONE);
            Helper.getFrameTwo().setVisibility(View.VISIBLE);
            Helper.getEmailFrame().setVisibility(View.VISIBLE);
        });

        Helper.getProceedText().setOnClickListener(v -> {
            Utils.hideKeyboard(getActivity());
            if (enrollType != 0) {
                enrollPresenter.verify(buildVerificationRequest(enrollType));
            }
        });

        // Sends the same verification request as proceed, built from whatever is typed in the
        // fields at that moment.
        Helper.getResendCodeView().setOnClickListener(view -> {
            if (enrollType != 0) {
                enrollPresenter.verify(buildVerificationRequest(enrollType));
            }
        });

        Helper.getCodeEditText().addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("CheckResult")
            public void afterTextChanged(Editable editable) {
                // The verification code is submitted once all six digits are entered
                if (editable.length() == 6) {
                    // Submits the code with the token taken from the most recent AuthResponse.
                    enrollPresenter.submitAccount(token, editable.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    /**
     * Builds the verification request for a channel. Type 1 sets the phone number formatted with
     * phoneCode, type 2 sets the typed email, and any other type sets neither contact.
     */
    private EnrollVerificationRequest buildVerificationRequest(int type) {
        EnrollVerificationRequest verificationRequest = new EnrollVerificationRequest.Builder()
                .setType(type)
                .setOrigin(2)
                .build();
        switch(type) {
            case 1:
                verificationRequest.setMobilePhone(Helper.formatPhoneNumber(Helper.getPhoneEditText().getText().toString(), phoneCode));
                break;
            case 2:
                verificationRequest.setEmail(Helper.getEmailEditText().getText().toString());
                break;
        }
        return verificationRequest;
    }

    /**
     * Asks for the paperless bill on the selected account's internal id, using the enrollment
     * token and the channel number as the green-bill type. The enrolling flag is cleared as soon
     * as the request is handed over, without waiting for its result.
     */
    private void requestGreenBill(int greenBillFlag) {
        GreenBillRequest.Builder request = new GreenBillRequest.Builder()
                .setId(selectedAccountId)
                .setGreenBillType(greenBillFlag)
                .setToken(token);
        greenBillPresenter.requestGreenBill(request.build());
        requestManager.setEnrolling(false);
    }

    /**
     * The inbox badge is shown only while the unread count is above zero.
     */
    private void refreshInbox() {
        inbox.setText(requestManager.getInboxText());
        frameCountInbox.setVisibility(requestManager.getInboxCount() > 0 ? View.VISIBLE : View.GONE);
    }

    int selectedPosition;
    /**
     * enrollType holds the channel picked in the dialog and is read when the dialog advances and
     * when the green-bill request is sent.
     */
    int spinnerPosition = 0, enrollType = 0;
    /**
     * token is replaced by each AuthResponse and is read both by code submission and by
     * requestGreenBill.
     */
    String token = null, phoneCode;
    String selectedAccountId, accountId;
    boolean firstAuthResponse = true;
    String enrollTypeName, accountNumber;

    /**
     * Logs the error, clears the loading indicator and shows the ErrorHandler message in an error
     * dialog.
     */
    @Override
    public void onFailure(Throwable error) {
        Logger.logWarning("ERROR", error.toString());
        hideLoading();
        String message = new ErrorHandler(getContext()).getErrorMessage(error);
        DialogUtils.showDialog(getString(R.string.text_error), message, getActivity(), null, null);
    }

    /**
     * A message containing "please login" in any letter case clears the stored session and
     * restarts MainActivity as a new task, with the history cleared and "from" set to "logout".
     * Any other message is shown in an error dialog.
     */
    @Override
    public void onError(Throwable error, int code) {
        hideLoading();

        ErrorHandler handler = new ErrorHandler(getContext());
        String message = handler.getErrorMessage(error);
        if(message.toLowerCase().contains("please login")) {
            requestManager.setUser(null);
            requestManager.setAccounts(null);
            requestManager.setToken(null);
            requestManager.setLoggedIn(false);
            requestManager.setOtpRequired(false);
            requestManager.setTacVerified(false);
            DialogUtils.showMessage(message, getActivity());

            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "logout");
            startActivity(intent);
        } else DialogUtils.showDialog(getString(com.brivotro.cris.mobile.R.string.text_error), message,
                getActivity(), null, null);
        Logger.logWarning("ERROR", error.toString());
    }

    /**
     * Hides the enroll and content layouts until data is known, then fills the spinner from cached
     * accounts at once. When the profile is loaded, presenter.loadProfile runs, and
     * onProfileLoaded later repopulates the spinner with fresh data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The labels are set only when the layout in use contains tvTitle.
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_menu_my_account));
            title.setText(getString(R.string.label_menu_my_account));
            amountDue.setText(getString(R.string.label_total_amount_due));
            pay.setText(getString(R.string.label_pay));
            before.setText(getString(R.string.label_pay_before));
            dueIn.setText(getString(R.string.label_due_in));
            tvWaterusage.setText(getString(R.string.label_water_usage));
            tvBillhistory.setText(getString(R.string.label_bill_pay_history_space));
            greenDesc.setText(getString(R.string.label_paperless));
            greenDesc2.setText(getString(R.string.label_stp_switch_e_bil));
        }
        frameEnroll.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);

        swipeLayout.setOnRefreshListener(this);
        stateHolder.trackScreen("My Account");

        tvHi.setText(getString(R.string.label_hi));
        tvDesc.setText(getString(R.string.label_have_linked));
        tvDesc2.setText(getString(R.string.label_one_more_step));
        tvEnroll.setText(getString(R.string.label_enroll_now));

        // A user must already be stored in requestManager, because its full name is read here
        // without a null check.
        tv_name.setText(requestManager.getUser().getFullName());

        // This default prefix holds until the stored phone number is parsed or a country is
        // picked.
        phoneCode = getString(R.string.label_ms_phone_code);
        refreshInbox();
        requestManager.setRefreshRequired(true);
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshInbox();

        if (requestManager.isProfileLoaded()) presenter.loadProfile();
        else updateEnrollVisibility();
        populateAccountSpinner();
        loadProfilePicture();
    }

    /**
     * Branches on the runtime type of the response. The three checks are independent ifs, so a
     * response that matches no branch only clears the loading indicator.
     */
    @Override
    public void onSuccess(Object response) {
        hideLoading();

        if (response instanceof CurrentBillResponse) {
            BillCurrent currentBill = ((CurrentBillResponse) response).getData();

            Summary summary = currentBill.getSummary();
            Account account = currentBill.getAccount();

            // Uses the enroll type name taken from the account picked in the spinner, not a value
            // from this response.
            String enrollment = " (" + enrollTypeName + ")";
            tvAccountType.setText(enrollment);

            // Uses the account carried in the bill response when there is one, and falls back to
            // the spinner's selection otherwise.
            updateGreenBillVisibility(account == null ? selectedAccount : account, currentBill);

            // Without a summary, the due date, amount and due countdown keep their previous
            // contents.
            if (summary != null) {
                countdown.setMode(CountdownView.MODE_DUE);
                countdown.setLanguage(requestManager.getLanguage());
                countdown.startCountdown(Helper.dateFromSeconds(summary.getDueDateTimestamp()), 1);
                // parseDouble throws on an amount that is not numeric. An amount of "0.00" hides
                // the countdown and shows the dash even before the due date.
                if (countdown.isExpired() || Double.parseDouble(summary.getAmountDue()) <= 0){
                    countdown.setVisibility(View.GONE);
                    dash.setVisibility(View.VISIBLE);
                }else{
                    countdown.setVisibility(View.VISIBLE);
                    dash.setVisibility(View.GONE);
                }
                // Dates are written in Malay unless the stored language is exactly "en".
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("ms", "MY"));
                if(requestManager.getLanguage().equals("en"))
                    dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en", "US"));
                tvMonth.setText(dateFormat.format(Helper.dateFromSeconds(summary.getDueDateTimestamp())));

                tvAmount.setText(Helper.formatRinggitAmount(summary.getAmountDue()));
            }

            if (!currentBill.isBillViewBlocked()) {
                countdownGreen.setMode(CountdownView.MODE_GREEN_BILL);
                countdownGreen.setLanguage(requestManager.getLanguage());
                countdownGreen.startCountdown(Helper.dateFromSeconds(currentBill.getGreenBillCountdownEnd()), 1);

                // Shows the number the server reports for the green-bill countdown next to the
                // countdown view.
                count.setText(currentBill.getGreenBillCountdown() + "");

                long unixSeconds = currentBill.getGreenBillCountdownEnd();
                String language = requestManager.getLanguage();
                SimpleDateFormat noticeFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("ms", "MY"));
                if (language.equals("en")) {
                    // English dates carry an ordinal suffix on the day (1st, 2nd, 3rd, 11th...)
                    Locale english = new Locale("en", "US");
                    int day = Integer.parseInt(new SimpleDateFormat("d", english).format(Helper.dateFromSeconds(unixSeconds)));
                    String suffix;
                    // Example: day 22 gives 22 % 10 = 2, so "nd"; day 12 falls in 11 to 13, so
                    // "th"; day 31 gives "st".
                    if (day < 11 || day > 13) {
                        switch (day % 10) {
                            case 1:
                                suffix = "st";
                                break;
                            case 2:
                                suffix = "nd";
                                break;
                            case 3:
                                suffix = "rd";
                                break;
                            default:
                                suffix = "th";
                        }
                    } else {
                        suffix = "th";
                    }
                    // The suffix is placed in quotes so that SimpleDateFormat copies it as literal
                    // text, giving for example "22nd March 2024".
                    noticeFormat = new SimpleDateFormat("d'" + suffix + "' MMMM yyyy", english);
                }

                // The formatted date is inserted into the notice resource, and the result is read
                // as HTML so its markup shows as styling.
                String dateTimestamp = getString(R.string.label_notice_e_bil,
                        noticeFormat.format(Helper.dateFromSeconds(unixSeconds)));

                Spanned notice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(dateTimestamp, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(dateTimestamp) :
                        Html.fromHtml(dateTimestamp);
                date.setText(notice);
                Glide.with(this).load(R.drawable.hour_glass).placeholder(R.drawable.ic_placeholder).error(R.drawable.hour_glass).into(waiting);
            }
        }

        if (response instanceof AuthResponse) {
            token = ((AuthResponse) response).getData().getToken();
            // firstAuthResponse is set false here and reset each time the dialog is set up. Only
            // the first AuthResponse of a dialog moves it from the channel step to the code step.
            // Later ones, such as resends, only replace the token and restart the timer.
            if (firstAuthResponse) {
                firstAuthResponse = false;
                // sub is the contact the code was sent to, either the formatted phone number or
                // the email, and it is bolded in the description. With no channel chosen, the
                // description is left unchanged.
                String sub = null;
                switch (enrollType) {
                    case 1:
                        sub = Helper.formatPhoneNumber(Helper.getPhoneEditText().getText().toString(), phoneCode);
                        break;
                    case 2:
                        sub = Helper.getEmailEditText().getText().toString();
                        break;
                    default:
                }
                if (sub != null) Helper.getVerificationDescriptionText().setText(Helper.buildBoldSpan(getString(R.string.label_successful_tac) + " ", sub, ""));
                Helper.getFrameTwo().setVisibility(View.GONE);
                Helper.getFrameThree().setVisibility(View.VISIBLE);
            }
            // Each AuthResponse shows the timer, hides the resend link and starts a fresh
            // two-minute timer that ticks every second.
            Helper.getTimerLayout().setVisibility(View.VISIBLE);
            Helper.getResendCodeView().setVisibility(View.INVISIBLE);
            new OtpCountdownTimer(120000, 1000).start();
        }

        if (response instanceof BasicResponse) {
            Utils.hideKeyboard(getActivity());
            BasicResponse basicResponse = (BasicResponse) response;
            // The channel number, 1 or 2, is passed on as the green-bill type.
            requestGreenBill(enrollType);
        }
    }

    /**
     * Starts with the green-bill card and icon hidden. A green-bill account shows the icon and the
     * unlocked frame. Otherwise, when there are accounts and a green bill is pending, a blocked
     * bill view shows the locked frame, and an open one opens the enrollment dialog by itself.
     * accounts must already have been set by populateAccountSpinner.
     */
    private void updateGreenBillVisibility(Account account, BillCurrent currentBill) {
        greenBill.setVisibility(View.GONE);
        greenIcon.setVisibility(View.GONE);
        if (account.getAccount().isGreenBill()) {
            greenIcon.setVisibility(View.VISIBLE);
            frameUnlock.setVisibility(View.VISIBLE);
            frameLock.setVisibility(View.GONE);
        } else {
            if (accounts.size() > 0 && requestManager.isGreenBillPending()) {
                // Clears the refresh flag as soon as the pending case is being handled.
                requestManager.setRefreshRequired(false);
                if (currentBill.isBillViewBlocked()) {
                    frameUnlock.setVisibility(View.GONE);
                    frameLock.setVisibility(View.VISIBLE);
                } else {
                    setupEnrollDialog(false);
                }
            }
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    /**
     * Handles enrollment errors the same way as onError: a "please login" message ends the session
     * and restarts MainActivity, and any other message appears in an error dialog.
     */
    @Override
    public void onEnrolError(Throwable error) {
        hideLoading();
        ErrorHandler handler = new ErrorHandler(getContext());
        String message = handler.getErrorMessage(error);
        if (message.toLowerCase().contains("please login")) {
            requestManager.setUser(null);
            requestManager.setAccounts(null);
            requestManager.setToken(null);
            requestManager.setLoggedIn(false);
            requestManager.setOtpRequired(false);
            requestManager.setTacVerified(false);
            DialogUtils.showMessage(message, getActivity());

            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "logout");
            startActivity(intent);
        } else DialogUtils.showDialog(getString(com.brivotro.cris.mobile.R.string.text_error), message,
                getActivity(), null, null);
        Logger.logWarning("ERROR", error.toString());
    }

    @Override
    public void onHistoryClick(int position, BillHistory history) {
        // Opens the image screen for the clicked bill, passing 0 as the extra argument.
        MainImageActivity.start(getActivity(), history.getBillId(), 0);
    }

    @Override
    public void onAccountsError(Throwable error) {

    }

    /**
     * Clears the loading indicator and lets ErrorHandler display the green-bill error.
     */
    public void onGreenBillError(Throwable error) {
        hideLoading();
        new ErrorHandler(getContext()).showError(error);
    }

    @Override
    public void onResult(int position, String item) {

    }

    @Override
    public void onUnreadInboxChanged() {
        refreshInbox();
    }

    /**
     * Triggered after onRefresh. The fresh accounts replace the cached ones before the spinner is
     * rebuilt.
     */
    @Override
    public void onAccountsLoaded(AccountsResponse accountsResponse) {
        requestManager.setAccounts(accountsResponse.getData());
        populateAccountSpinner();
    }

    @Override
    public void onProfileLoading() {
        showLoading();
    }

    @Override
    public void onProfileError(Throwable error) {
        hideLoading();
        new ErrorHandler(getContext()).showError(error);
    }

    /**
     * Stores the loaded user and, only when the profile has at least one account, its accounts. An
     * empty list keeps the cached accounts. Enroll visibility is decided before the spinner is
     * rebuilt.
     */
    @Override
    public void onProfileLoaded(ProfileResponse response) {
        hideLoading();
        requestManager.setProfileRefreshRequired(false);
        requestManager.setUser(response.getData());
        List<Account> profileAccounts = new ArrayList<>(response.getData().getAccounts());
        if (!profileAccounts.isEmpty()) {
            requestManager.setAccounts(profileAccounts);
        }
        updateEnrollVisibility();
        populateAccountSpinner();
    }

    /**
     * Shows the stored picture only when its path equals imageDir/<userId>.jpg for the current
     * user. Any other stored path hides the view. Any exception during decoding is logged, and the
     * view is left unchanged.
     */
    public void loadProfilePicture() {
        String path = requestManager.getProfilePicturePath();
        if (path != null) {
            try {
                if (path.equals(new File(AppPaths.imageDir, requestManager.getUser().getId() + ".jpg").getAbsolutePath())) {
                    profilePicture.setVisibility(View.VISIBLE);
                    Uri imageUri = Uri.parse("file://" + path);
                    Bitmap bitmap = Utils.decodeSampledBitmap(Objects.requireNonNull(getActivity()), imageUri);
                    profilePicture.setImageBitmap(bitmap);
                } else {
                    profilePicture.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.logWarning("", e.getMessage());
            }
        } else {
            profilePicture.setVisibility(View.GONE);
        }
    }

    /**
     * A successful answer opens the returned file in WebviewActivity, and an error answer shows
     * the server's message.
     */
    @Override
    public void onBillTextLoaded(BillTextResponse response) {
        hideLoading();
        if(!response.isError()){
            WebviewActivity.start(getActivity(),response.getData().getFile());
        } else DialogUtils.showMessage(response.getMessage(), getActivity());
    }

    /**
     * Injection has to run before the presenters are attached, since they are injected fields. The
     * cast requires the host activity to be MainActivity, which is handed this fragment through
     * setInboxAdapter.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        buildComponent().inject(this);
        presenter.attachProfileView(this);
        presenter.attachAccountsView(this);
        billPresenter.setView(this);
        greenBillPresenter.setBillTextCallback(this);
        greenBillPresenter.setGreenBillCallback(this);
        enrollPresenter.attachView(this);
        ((MainActivity) Objects.requireNonNull(getActivity())).setInboxAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void onDestroy() {
        // The presenters drop answers that come after the views are unbound.
        presenter.attachProfileView(null);
        presenter.attachAccountsView(null);
        billPresenter.setView(null);
        greenBillPresenter.setBillTextCallback(null);
        greenBillPresenter.setGreenBillCallback(null);
        enrollPresenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public void onBillTextLoading() {
        showLoading();
    }

    @Override
    public void onAccountsLoading() {

    }

    @Override
    public void onBillTextError(Throwable error) {
        hideLoading();
        new ErrorHandler(getContext()).showError(error);
    }

    /**
     * Closes the enrollment dialog and shows a thank-you dialog. Its OK button calls onRefresh, so
     * the accounts reload and the screen picks up the new green-bill state.
     */
    public void onGreenBillSubscribed(BasicResponse result) {
        Helper.getDialog().dismiss();
        stateHolder.trackScreen("Greenbill");
        hideLoading();
        DialogUtils.showSuccessDialog(getActivity());
        Dialog dialog = DialogUtils.getDialog();
        DialogUtils.getTitleText().setText(getString(R.string.label_tq_subscribe_1));
        DialogUtils.getMessageText().setText(getString(R.string.label_tq_subscribe_2));
        DialogUtils.getMessageText().setGravity(Gravity.CENTER);
        DialogUtils.getIconView().setVisibility(View.GONE);
        DialogUtils.getMessageText().setGravity(Gravity.CENTER);
        DialogUtils.getDivider().setVisibility(View.GONE);
        DialogUtils.getPositiveButton().setText(getString(R.string.label_ok));
        DialogUtils.getPositiveButton().setOnClickListener(view-> {
            dialog.dismiss();
            onRefresh();
        });
    }

    @OnClick(R.id.enroll)
    void onEnrollClicked(){
        // The enrolling flag is set before EnrollActivity opens in mode 1, and the dialog's cancel
        // and close buttons clear it again.
        requestManager.setEnrolling(true);
        EnrollActivity.start(getActivity(), 1);
    }

    @OnClick(R.id.greenbill)
    void onGreenBillClick(){setupEnrollDialog(false);}

    @OnClick(R.id.frameLock)
    void onSubscribeGreenBillClick(){setupEnrollDialog(true);}

    /**
     * Water usage of the selected account, shown over this tab.
     */
    void onWaterUsage() {
        WaterUsageFragment fragment = new WaterUsageFragment();
        Bundle bundle = new Bundle();
        // Passes the account's internal id and its spinner position, and registers this fragment
        // as the usage callback.
        bundle.putString("item_id", selectedAccountId);
        bundle.putInt("position", selectedPosition);
        fragment.setArguments(bundle);
        fragment.setListener(this);
        showOverTab(fragment);
    }

    /**
     * Bill history of the selected account, shown over this tab.
     */
    void onBillHistory() {
        BillingFragment fragment = new BillingFragment();
        Bundle bundle = new Bundle();
        // Passes only the internal id of the selected account.
        bundle.putString("item_id", selectedAccountId);
        fragment.setArguments(bundle);
        showOverTab(fragment);
    }

    void onInboxClicked() {
        // Opens the inbox categories screen.
        InboxCategoryActivity.start(getActivity());
    }

    /**
     * Pays the bill of the selected account (mode 0 with its account number).
     */
    void onPayClick() {
        PayBillActivity.start(getActivity(), 0, accountId);
    }

    /**
     * Pays any bill; the account number is entered on the payment screen (mode 1).
     */
    void onPayBilClick() {
        PayBillActivity.start(getActivity(), 1, null);
    }

    /**
     * Replaces frame_container and adds the change to the back stack, so Back returns to this
     * screen.
     */
    private void showOverTab(BaseFragment fragment) {
        Objects.requireNonNull(getFragmentManager()).beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRefresh() {
        // Stops the swipe indicator at once; the reload runs through loadAccounts and ends in
        // onAccountsLoaded.
        requestManager.setRefreshRequired(true);
        swipeLayout.setRefreshing(false);
        presenter.loadAccounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any keyboard left open by the enrollment dialog or by another screen.
        Utils.hideKeyboard(getActivity());
    }

    /**
     * Moves the spinner to the given position, then reloads the profile or updates enroll
     * visibility, the same way onViewCreated does.
     */
    public void selectAccount(int position){
        spinner.setSelection(position);
        if (requestManager.isProfileLoaded()) presenter.loadProfile();
        else updateEnrollVisibility();
    }

    public void onRefreshRequested(){
        // Shows the loading indicator only. Clearing it is left to the result or error callbacks.
        showLoading();
    }
}
