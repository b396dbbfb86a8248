/*
 * Drives a multi-step bill payment flow. onCreate reads the mode and account id from the launching
 * intent, shows a first PayBillFragment in frame_fragment and fills a blocked ViewPager with step
 * fragments; the header's step label and progress bar follow the pager. User actions reach the
 * activity through onPaymentAction, which maps integer codes to presenter requests. The presenter
 * reports back through onRequestStart, onSuccess and onError, and onSuccess picks what to show by
 * the response's runtime type, swapping fragments in frame_fragment or frame_container and
 * advancing the pager. The fields mode, currentFragment, accountInfo and backPending are shared by
 * these callbacks and by the back and close handlers.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.client.entity.response.AccountInfoResponse;
import com.brivotro.cris.mobile.client.entity.response.BanksResponse;
import com.brivotro.cris.mobile.client.entity.response.BaseResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicDataResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.PayStatusResponse;
import com.brivotro.cris.mobile.client.entity.response.PaymentResponse;
import com.brivotro.cris.mobile.model.pay.AccountInfo;
import com.brivotro.cris.mobile.model.pay.BankCode;
import com.brivotro.cris.mobile.model.pay.Payment;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ResultCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.TabsAdapter;
import com.brivotro.cris.mobile.utils.Tag;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import android.support.transition.TransitionManager;

public class PayBillActivity
        extends BaseActivity
        implements PayBillFragment.PayBillListener, BankFragment.OnBankSelectedListener, ViewPager.OnPageChangeListener, ResultCallback {

    /**
     * View fields are package-private so PayBillActivity_ViewBinding can assign them from the
     * layout's ids; they are null until that binding has run and again after unbind.
     */
    FrameLayout frameBack;
    TextView title;
    ImageView imageClose;
    TextView textCancel;
    FrameLayout frameClose;
    TextView count;

    BlockViewPager mPager;
    RoundedHorizontalProgressBar progressBar;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout rlScan;
    TextView data;

    TabsAdapter pagerAdapter;

    /**
     * Receives bank selections and is reassigned each time a PayBillFragment is built, so it
     * refers to the most recently created one, which is not necessarily the one on screen.
     */
    PayBillFragment currentFragment;
    /**
     * amount holds the string passed with action 1 and is parsed as a double only when the payment
     * response arrives.
     */
    String accountId, amount;
    /**
     * Taken from the intent extra "id" (0 when absent): 0 starts from the account's bill, any
     * other value starts at step 1, and only 1 drives the step counter.
     */
    int mode;
    /**
     * Arms the two-press exit in onBackPressed; bank and terms responses clear it again.
     */
    boolean backPending = false;
    /**
     * Set to 3 in onCreate; the step total shown to the user is pageCount - 1.
     */
    int pageCount = 0;

    PayBillPresenter presenter;

    /**
     * Filled from AccountInfoResponse and read by onCloseClick to track the amount due.
     */
    AccountInfo accountInfo;

    @Override public void onPageScrollStateChanged(int state) {

    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * In mode 1 the label reads step position+1 of pageCount-1, and the bar uses the pager's
     * current item: position 1 gives step 2 of 2 and (1+1)/2*100 = 100 percent. Other modes
     * compute against max 1, so item 0 already shows 100 percent. Positions of pageCount - 1 or
     * more hide the counter, bar, back and close controls.
     */
    @Override public void onPageSelected(int position) {
        if (mode == 1) {
            count.setText(getStepLabel(position + 1, pageCount - 1));
            progressBar.setProgress(1000, (int) getProgressPercent(pageCount - 1));
        } else {
            progressBar.setProgress(1000, (int) getProgressPercent(1));
            frameBack.setVisibility(View.INVISIBLE);
        }

        if (position < pageCount) {
            title.setText(getString(R.string.label_bill_pay).toUpperCase());
        }

        if (position >= pageCount - 1) {
            count.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
            frameBack.setVisibility(View.INVISIBLE);
            frameClose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onSuccess(Object o) {
        // The instanceof checks are independent, so the response's type alone selects what
        // happens; hideLoading pairs with showLoading in onRequestStart.
        hideLoading();

        // The bank list opens BankFragment over frame_container with this activity as listener, so
        // the choice comes back through onBankSelected. The list is copied into an ArrayList
        // because Bundle stores parcelable lists only in that type, and a null list throws at the
        // copy.
        if (o instanceof BanksResponse) {
            backPending = false;

            BanksResponse response = (BanksResponse) o;
            List<BankCode> data = response.getData();

            BankFragment frag = new BankFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putParcelableArrayList("list_bank", new ArrayList<>(data));
            frag.setArguments(bundle);
            frag.listener = this;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, frag, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();

        }

        // Text content is shown in TnCFragment and added to the back stack, so back returns to the
        // form.
        if (o instanceof BasicDataResponse) {
            backPending = false;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BasicDataResponse response = (BasicDataResponse) o;

            Fragment frag = new TnCFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("content", response.getData());
            frag.setArguments(bundle);

            transaction.replace(R.id.frame_container, frag, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }

        // Stores the payment id and status token in the session before handing off to PayActivity.
        // The amount is clamped to at least 0, e.g. "-5" becomes 0.0, while a null or non-numeric
        // amount throws from Double.valueOf.
        if (o instanceof PaymentResponse) {
            PaymentResponse response = (PaymentResponse) o;
            Payment payment = response.getData();
            userSession.setPaymentId(payment.getPaymentId());
            userSession.setStatusToken(payment.getStatusToken());

            PayActivity.start(this, payment.getGateway(), Math.max(0.0, Double.valueOf(amount)));
        }

        // In mode 1 the pager advances a step and the event is tracked. In every mode the account
        // details replace frame_fragment with a step 2 fragment, of type 3 for mode 0 and type 2
        // otherwise.
        if (o instanceof AccountInfoResponse) {
            if (mode == 1) {
                stateHolder.track("Payment Unregistered");
                nextPage();
            }

            int type = mode == 0 ? 3 : 2;
            AccountInfoResponse response = (AccountInfoResponse) o;
            accountInfo = response.getData();

            currentFragment = PayBillFragment.newInstanceWithStatus(2, type, null, accountInfo, null);
            currentFragment.listener = this;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_fragment, currentFragment, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }

        // The pager moves on one step and a step 3 fragment shows the returned status data.
        if (o instanceof PayStatusResponse) {
            PayStatusResponse response = (PayStatusResponse) o;
            nextPage();
            currentFragment = PayBillFragment.newInstanceWithStatus(3, 3, response.getData(), null, null);
            currentFragment.listener = this;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_fragment, currentFragment, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }

        // An error response shows a dialog whose button closes the activity; a BasicResponse
        // without an error is ignored.
        if (o instanceof BasicResponse) {
            BaseResponse response = (BasicResponse) o;

            if (response.isError()) {
                DialogUtils.show(getString(R.string.text_error), response.getMessage(), this,
                        (dialog, which) -> finish(), null);
            }
        }
    }

    @Override
    public void onError(Throwable e, int id) {
        hideLoading();

        ErrorHandler handler = new ErrorHandler(this);

        if (id == 5) {
            DialogUtils.show(getString(R.string.text_successful), handler.getErrorMessage(e), this,
                    (dialog, which) -> finish(), null);
        } else {
            handler.showError(e);
        }
    }

    /**
     * Action codes map as follows: 0 loads the bill for the account id in data and swaps back for
     * close, 1 keeps data as the amount and submits request, 3 loads banks, 4 loads categories, 5
     * shows ShowFragment and 6 refreshes status. Code 2 and any unlisted code set RESULT_OK and
     * finish.
     */
    @Override
    public void onPaymentAction(int action, String data, PaymentRequest request) {
        switch (action) {
            case 0:

                frameBack.setVisibility(View.GONE);
                frameClose.setVisibility(View.VISIBLE);
                presenter.loadBillByAccount(data);

                break;

            case 1:
                amount = data;
                presenter.submitPayment(request);
                break;

            case 3:
                // The keyboard is hidden before the bank list covers the form.
                Utils.hideKeyboard(this);
                presenter.loadBank();
                break;

            case 4:
                presenter.loadCategories();
                break;

            case 5:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, ShowFragment.newInstance(1), "");
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                break;

            case 6:
                refreshStatus();
                break;

            default:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Writes straight into currentFragment's fields, so it must be non-null. After onCreate it
     * refers to the last pager fragment until a response or result replaces it.
     */
    @Override
    public void onBankSelected(BankCode code) {
        currentFragment.textBank.setText(code.getBank().getBankName());
        currentFragment.bankId = code.getId();
    }

    public void setPresenter(Tag presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 3333 shows a step 3 status fragment and immediately
        // requests the current status.
        if (requestCode == 3333 && resultCode == RESULT_OK) {

            currentFragment = PayBillFragment.newInstance(3, 3);
            currentFragment.listener = this;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_fragment, currentFragment, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();

            refreshStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill);
        buildComponent().inject(this);
        // The view must be set before the loads below start, because the presenter reports back to
        // it.
        presenter.setView(this);

        ArrayList<Fragment> fragments = new ArrayList<>();

        count.setVisibility(View.GONE);
        imageClose.setVisibility(View.GONE);
        textCancel.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.label_bill_pay).toUpperCase());
        textCancel.setText(getString(R.string.label_cancel));
        data.setText(getString(R.string.label_tap_scanner));

        Intent intent = getIntent();

        if (intent != null) {
            // Missing extras leave mode 0 and a null accountId.
            mode = intent.getIntExtra("id", 0);
            accountId = intent.getStringExtra("acc_id");
            frameBack.setVisibility(View.VISIBLE);
            frameClose.setVisibility(View.GONE);

            presenter.loadPaymentHistory();

            // Shown in frame_fragment before the pager is built; it does not depend on pageCount.
            showFirstFragment();

            pageCount = 3;

            pagerAdapter = new TabsAdapter(getSupportFragmentManager());
            if (pageCount != 0) {

                int i = 1;
                // Mode 0 skips page 1, so the pager holds pages 2 and 3; other modes get pages 1
                // to 3.
                if (mode == 0) i = 2;

                for (; i <= pageCount; i++) {
                    // Each iteration reassigns currentFragment, leaving it on the last page's
                    // fragment.
                    currentFragment = PayBillFragment.newInstance(i, mode);
                    currentFragment.listener = this;
                    pagerAdapter.addFragment(currentFragment, getString(R.string.label_page) + " " + i);
                }

                mPager.setAdapter(pagerAdapter);
                mPager.setBlocked(true);
                mPager.addOnPageChangeListener(this);

                // With the pager at item 0, getPageIndex(1) gives 1, so the label reads step 1 of
                // 2.
                count.setText(getStepLabel(getPageIndex(1), pageCount - 1));

            }

            // Item 0 over max 2 starts the bar at (0+1)/2*100 = 50.
            progressBar.setProgress(1000, 0, (int) getProgressPercent(pageCount - 1));
            // A limit equal to the page count keeps every step's fragment alive while the user
            // moves through the steps.
            mPager.setOffscreenPageLimit(pageCount);
        }

    }

    /**
     * Joins resource strings with spaces; for example, a=1 and b=2 give the step label, 1, the
     * "of" label, then 2.
     */
    private String getStepLabel(int a, int b) {
        return getString(R.string.label_step) + " " + a + " " + getString(R.string.label_of) + " " + b;
    }

    /**
     * Animates hiding the scanner tooltip and clears the session flag, so showFirstFragment no
     * longer shows it.
     */
    public void tooltipDismiss(final View view) {
        TransitionManager.beginDelayedTransition(coordinatorLayout, null);
        rlScan.setVisibility(View.GONE);
        userSession.setTooltipShown(false);
    }

    void onBackClick() {
        finish();
    }

    /**
     * Tracks the loaded amount due, clamped at 0, before closing; nothing is tracked if no account
     * info arrived, and a non-numeric amount due throws from Double.valueOf.
     */
    void onCloseClick() {
        if (accountInfo != null) {
            stateHolder.track(
                    Math.max(0, Double.valueOf(accountInfo.getAmountDue())));
        }
        finish();
    }

    /**
     * Float ratio of (current item + 1) to max, times 100; for example, item 0 with max 2 gives 50
     * and item 1 gives 100.
     */
    private float getProgressPercent(int max) {
        return ((float) (mPager.getCurrentItem() + 1) / max) * 100;
    }

    /**
     * Offset from the current item, used to get the one-based step number.
     */
    private int getPageIndex(int relativeIndex) {
        return mPager.getCurrentItem() + relativeIndex;
    }

    /**
     * Animated move one page on; at the last page the pager stays where it is.
     */
    public void nextPage() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
    }

    /**
     * Mode 0 starts loading the account's bill right away, so a later AccountInfoResponse replaces
     * this step 2 fragment. Other modes show step 1 and, if the session flag is set, the scanner
     * tooltip.
     */
    private void showFirstFragment() {
        if (mode == 0) {
            stateHolder.track("Payment Register");
            presenter.loadBillByAccount(accountId);
            frameBack.setVisibility(View.GONE);
            frameClose.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            currentFragment = PayBillFragment.newInstance(2, 3);
        } else {
            if (userSession.isTooltipShown()) rlScan.setVisibility(View.VISIBLE);
            currentFragment = PayBillFragment.newInstance(1, 1);
        }

        currentFragment.listener = this;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_fragment, currentFragment, "");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Launches with request code 1, passing mode as "id" and the account id as "acc_id", the
     * extras onCreate reads.
     */
    public static void start(Activity context, int mode, String id) {
        Intent intent = new Intent(context, PayBillActivity.class);
        intent.putExtra("id", mode);
        intent.putExtra("acc_id", id);
        context.startActivityForResult(intent, 1);
    }

    /**
     * With an empty back stack this finishes. In mode 0 or on the first pager page, a single entry
     * finishes at once; with more entries the first press pops and arms backPending and the next
     * press finishes. For example, with two entries the first press pops to one and the second
     * finishes, unless a bank or terms response resets the flag in between. On later pages of
     * other modes back only pops, and popBackStack runs even on the press that finishes.
     */
    @Override public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();

        Logger.logWarning("BACK", backStackCount + " -> " + mPager.getCurrentItem());
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {

            if (mode == 0 || mPager.getCurrentItem() < 1) {
                if (backStackCount == 1) backPending = true;
                if (backPending) finish();
                backPending = true;
            }

            getSupportFragmentManager().popBackStack();
        }
    }

    private void refreshStatus() {
        // Asks the presenter for payment status using the account number and bank id kept in the
        // session.
        presenter.payBill(userSession.getAccountNumber(), userSession.getBankId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
