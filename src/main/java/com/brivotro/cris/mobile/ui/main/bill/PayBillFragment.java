/*
 * Drives a bill payment screen hosted by PayBillActivity, where the integer step argument picks
 * which of three frames is visible: account entry, amount and bank, or payment result. Type 3
 * hides the address row and prefills the email. Each user action is checked locally and then
 * handed to PayBillListener.onPaymentAction as an integer code plus a value. The class never
 * changes step itself; every step comes from a new instance built by newInstance or
 * newInstanceWithStatus. Scanning asks for the camera permission first, then opens QrScanFragment,
 * whose result is written into the account-number field.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.model.pay.AccountInfo;
import com.brivotro.cris.mobile.model.pay.BankCode;
import com.brivotro.cris.mobile.model.pay.PayStatus;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.QrScanFragment;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.PermissionCallback;
import com.brivotro.cris.mobile.utils.Tag;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.Objects;

import unnamed.PdpaView;

public class PayBillFragment extends BaseFragment implements PermissionCallback, PdpaView, QrScanFragment.ScanResultListener, Tag {

    /**
     * Receives every user action as a code. number is the account number for code 0, the
     * comma-free amount for code 1, and null for codes 2 to 5. request is non-null only for code
     * 1.
     */
    public interface PayBillListener {
        void onPaymentAction(int code, String number, PaymentRequest request);
    }

    CoordinatorLayout coordinatorLayout;
    CoordinatorLayout frameAccount;
    EditText textAccountNo;
    CoordinatorLayout frameAmount;
    LinearLayout frameAddress;
    TextView textAccount;
    TextView textAmountDue;
    TextView textAddress;
    EditText textAmount;
    EditText textBank;
    EditText textEmail;
    TextView textTerm;
    CoordinatorLayout frameDone;
    ImageView imageFace;
    ImageView imageStatus;
    TextView textStatus;
    TextView textStatusDescription;
    TextView textTrxId;
    TextView textBuyerBank;
    TextView textBillId;
    TextView textAccountId;
    TextView textTotal;
    TextView textPayDate;
    TextView tvDesc;
    TextView tvAcc;
    TextView tvAccTitle;
    TextView tvDueTitle;
    TextView tvAddTitle;
    TextView tvPayTitle;
    TextView tvBankTitle;
    TextView tvReceiptTitle;
    TextView tvTrxTitle;
    TextView tvBuyerTitle;
    TextView tvBillTitle;
    TextView tvAccountTitle;
    TextView tvTotalTitle;
    TextView tvDateitle;

    LinkTextView findAccount;
    TextView tvNext;
    TextView tvConfirm;
    TextView tvClose;

    /**
     * Rejects an empty account number by putting the required error on the field and giving it
     * focus. Otherwise the raw text is sent with code 0 and also kept in accountNumber.
     */
    void onNextClick() {
        Utils.hideKeyboard(Objects.requireNonNull(getActivity()));

        textAccountNo.setError(null);

        View focusView = null;
        boolean cancel = false;
        accountNumber = textAccountNo.getText().toString();

        if (TextUtils.isEmpty(accountNumber)) {
            textAccountNo.setError(getString(R.string.label_required));
            focusView = textAccountNo;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            if (listener != null) listener.onPaymentAction(0, accountNumber, null);
        }
    }

    /**
     * Checks amount, bank and email in one pass so every bad field shows its error at once. Focus
     * goes to the last failing field in the order amount, bank, email; for example, if amount and
     * bank both fail, bank takes focus.
     */
    void onConfirmClick() {
        Utils.hideKeyboard(Objects.requireNonNull(getActivity()));

        textAmount.setError(null);
        textBank.setError(null);
        textEmail.setError(null);

        View focusView = null;
        boolean cancel = false;
        // Strips the grouping commas added by the currency formatter before parsing, so "1,234.50"
        // becomes "1234.50".
        amount = textAmount.getText().toString().replaceAll(",","");
        bankName = textBank.getText().toString();
        email = textEmail.getText().toString();

        // An amount of zero or less counts as missing, the same as an empty field.
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            textAmount.setError(getString(R.string.label_required));
            focusView = textAmount;
            cancel = true;
        }

        if (TextUtils.isEmpty(bankName)) {
            textBank.setError(getString(R.string.label_required));
            focusView = textBank;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            textEmail.setError(getString(R.string.label_required));
            focusView = textEmail;
            cancel = true;
        }

        // Format is checked only for non-empty text, so an empty email shows the required message
        // and never the invalid-email one.
        if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(email)) {
            textEmail.setError(getString(R.string.label_not_valid_email));
            focusView = textEmail;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The account id comes from the displayed textAccount, not from accountNumber, and
            // bankId is sent as it currently stands on this instance.
            if (listener != null) listener.onPaymentAction(1, amount,
                    new PaymentRequest.Builder()
                            .setAccountId(textAccount.getText().toString())
                            .setAmount(amount)
                            .setBankId(bankId)
                            .setEmail(email)
                            .build());
        }
    }

    void onFindClick() {
        if (listener != null) listener.onPaymentAction(5, null, null);
    }

    void onCloseClick() {
        if (listener != null) listener.onPaymentAction(2, null, null);
    }

    /**
     * Only starts the permission check; the scanner opens from onPermissionResult once the camera
     * is granted.
     */
    void onScanBill() {
        permissionHelper.checkPermissions(this, permissions);
    }

    void onSelectBankClick() {
        if (listener != null) listener.onPaymentAction(3, null, null);
    }

    void onTermClick() {
        if (listener != null) listener.onPaymentAction(4, null, null);
    }

    PayBillListener listener;

    /**
     * Snapshots of the input fields taken at the last Next or Confirm click.
     */
    String accountNumber, amount, bankName, email;
    int bankId;

    /**
     * Receives the scanned text from QrScanFragment and overwrites whatever was typed in the
     * account field.
     */
    @Override
    public void onResult(String accountNumber) {
        textAccountNo.setText(accountNumber);
    }

    /**
     * Stores step and type in the arguments bundle under "id" and "type", which are kept when the
     * fragment is re-created; onViewCreated reads them back.
     */
    public static PayBillFragment newInstance(int step, int type) {
        PayBillFragment fragment = new PayBillFragment();
        Bundle args = new Bundle();
        args.putInt("id", step);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant for steps that also need the payment result, account details or bank. payStatus and
     * accountInfo may be null, since onViewCreated checks both before use.
     */
    public static PayBillFragment newInstanceWithStatus(int step, int type, PayStatus payStatus, AccountInfo accountInfo, BankCode bankCode) {
        PayBillFragment fragment = new PayBillFragment();
        Bundle args = new Bundle();
        args.putInt("id", step);
        args.putInt("type", type);
        args.putParcelable("pay_status", payStatus);
        args.putParcelable("acc_info", accountInfo);
        args.putParcelable("bank_code", bankCode);
        fragment.setArguments(args);
        return fragment;
    }

    int step, type;

    /**
     * Injection runs before anything uses injected members. The cast requires the host to be
     * PayBillActivity and throws ClassCastException otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        ((PayBillActivity) Objects.requireNonNull(getActivity())).setPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_bill, container, false);
    }

    /**
     * Step 1 shows only the account frame, step 2 only the amount frame and step 3 only the result
     * frame. Any other value, including the default 0 for a missing key, hides all three. Labels,
     * hints and the amount watcher are then set for every step.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            step = arguments.getInt("id", 0);
            type = arguments.getInt("type", 0);
            PayStatus payStatus = arguments.getParcelable("pay_status");
            AccountInfo accountInfo = arguments.getParcelable("acc_info");
            BankCode bankCode = arguments.getParcelable("bank_code");
            if (step == 1) {
                frameAccount.setVisibility(View.VISIBLE);
                frameAmount.setVisibility(View.GONE);
                frameDone.setVisibility(View.GONE);
            } else if (step == 2) {
                frameAccount.setVisibility(View.GONE);
                frameAmount.setVisibility(View.VISIBLE);
                frameDone.setVisibility(View.GONE);
                // Type 3 hides the address row and prefills the email from
                // requestManager.getUser().
                if (type == 3) {
                    frameAddress.setVisibility(View.GONE);
                    textEmail.setText(requestManager.getUser().getEmail());
                }
                if (accountInfo != null) {
                    textAccount.setText(accountInfo.getAccountNumber());
                    // Only the first routing entry's address is shown.
                    textAddress.setText(accountInfo.getRouting().get(0).getAddress());
                    textAmountDue.setText(Helper.formatRinggitAmount(accountInfo.getAmountDue()));
                    // A due amount containing a minus sign prefills 0; for example, "-12.50" gives
                    // formatAmount(0), while "80.00" gives formatAmount(80.0). The
                    // CurrencyTextWatcher is attached at the end of this method, so this prefill
                    // does not pass through it.
                    textAmount.setText(Helper.formatAmount(accountInfo.getAmountDue().contains("-") ? 0 : Double.parseDouble(accountInfo.getAmountDue())));
                }

                // Underlined, clickable terms link inside the label
                SpannableString span1 = new SpannableString(getString(R.string.label_by_clicking));
                // Characters 36 up to 53 of the label become an underlined, white, tappable link
                // that sends code 4, the same code as onTermClick. The label must be at least 53
                // characters long, or setSpan throws.
                span1.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onPaymentAction(4, null, null);
                    }
                }, 36, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textTerm.setText(span1);
            } else if (step == 3) {
                frameAccount.setVisibility(View.GONE);
                frameAmount.setVisibility(View.GONE);
                frameDone.setVisibility(View.VISIBLE);
                if (payStatus != null) showPayStatus(payStatus);
            } else {
                frameAccount.setVisibility(View.GONE);
                frameAmount.setVisibility(View.GONE);
                frameDone.setVisibility(View.GONE);
            }
        }

        // Texts for all steps are set from string resources here, whichever frame is visible.
        tvDesc.setText(getString(R.string.label_provide_account_number));
        tvAcc.setText(getString(R.string.label_acc_number));
        findAccount.setText(getString(R.string.label_find_account));
        tvNext.setText(getString(R.string.label_next));
        tvAccTitle.setText(getString(R.string.label_acc_number));
        tvDueTitle.setText(getString(R.string.label_amount_due_rm));
        tvAddTitle.setText(getString(R.string.label_address));
        tvPayTitle.setText(getString(R.string.label_amount_pay_rm));
        tvBankTitle.setText(getString(R.string.label_select_your_bank));
        tvReceiptTitle.setText(getString(R.string.label_send_receipt));
        tvConfirm.setText(getString(R.string.label_confirm));
        tvTrxTitle.setText(getString(R.string.label_trx_id));
        tvBuyerTitle.setText(getString(R.string.label_buyer_bank));
        tvBillTitle.setText(getString(R.string.label_bill_id));
        tvAccountTitle.setText(getString(R.string.label_bill_acc_no));
        tvTotalTitle.setText(getString(R.string.label_trx_amount));
        tvDateitle.setText(getString(R.string.label_date_time));
        tvClose.setText(getString(R.string.label_close));

        textAccountNo.setHint(getString(R.string.label_acc_number_hint));
        textBank.setHint(getString(R.string.label_select_bank));
        textEmail.setHint(getString(R.string.label_your_email));

        // Attached only after the prefill above, so only later edits reach the watcher.
        textAmount.addTextChangedListener(new CurrencyTextWatcher(this));
        textAmount.setCursorVisible(false);
    }

    /**
     * Status 3 shows the check icon and reports the amount with true to stateHolder; any other
     * status shows the cancel icon and reports false. A null paid-at time is shown as "-". Views
     * must already be bound, as they are when onViewCreated calls this.
     */
    public void showPayStatus(PayStatus result) {

        int resId;
        if (result.getStatus() == 3) {
            resId = R.drawable.ic_check;
            this.stateHolder.onPaymentResult(result.getAmount(), true);
        } else {
            resId = R.drawable.ic_cancel;
            this.stateHolder.onPaymentResult(result.getAmount(), false);
        }

        imageStatus.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(resId));
        textStatus.setText(result.getStatusName());
        textStatusDescription.setText(result.getDescription());
        textTrxId.setText(result.getTransactionId());
        textBuyerBank.setText(result.getBankName());
        textBillId.setText(result.getBillId());
        textAccountId.setText(result.getWaterAccountId());
        textTotal.setText(result.getAmountFull());
        textPayDate.setText(result.getPaidAtFormatted() != null ? result.getPaidAtFormatted() : "-");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {

        super.setMenuVisibility(visible);
    }

    /**
     * Requested by onScanBill and passed again to handleDenied when refused.
     */
    String[] permissions = {
            Manifest.permission.CAMERA
    };

    /**
     * On grant, QrScanFragment replaces the content of coordinatorLayout and is put on the back
     * stack, so Back pops it and restores this screen. This fragment registers as its result
     * listener, so the scanned value arrives in onResult. commitAllowingStateLoss lets the commit
     * go through even after the activity has saved its state, but the transaction can then be lost
     * if that state is restored.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            QrScanFragment fragment = new QrScanFragment();
            fragment.setResultListener(this);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.coordinatorLayout, fragment, "");
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } else {
            permissionHelper.handleDenied(this, permissions);
        }
    }
}
