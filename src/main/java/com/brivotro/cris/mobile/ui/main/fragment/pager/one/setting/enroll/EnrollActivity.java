/*
 * Runs an account-enrolment wizard: the pager's EnrolFragment steps report choices through
 * onAction and onResult, which collect the enroll type, account, nickname, green-bill type and
 * token, then hand an EnrollRequest or an account check to EnrollPresenter. The presenter answers
 * through onRequestStart, onSuccess, onFailure and onEnrolError. Those outcomes either finish the
 * activity with RESULT_OK or stack another screen over the pager. The step counter, progress bar,
 * back button and scan tooltip are redrawn from the pager position in onPageSelected.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.EnrollRequest;
import com.brivotro.cris.mobile.client.entity.response.CheckAccountResponse;
import com.brivotro.cris.mobile.client.entity.response.EnrollAccountResponse;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.FailureCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.EnrolFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.TabsAdapter;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.ArrayList;

import unnamed.AccountInputView;
import unnamed.EnrollCallback;
import unnamed.EnrolListener;
import android.support.transition.TransitionManager;

/**
 * Hosts the enrolment wizard: a three-page pager of EnrolFragment steps, with result screens
 * placed over it in frame_container through the back stack. Network results come back through
 * FailureCallback.
 */
public class EnrollActivity extends BaseActivity implements
        FailureCallback,
        EnrolListener,
        ViewPager.OnPageChangeListener,
        EnrollCallback {

    /**
     * These view fields are assigned by EnrollActivity_ViewBinding and set back to null on unbind,
     * so they must stay visible to that class in this package.
     */
    FrameLayout frameBack;
    TextView title;
    FrameLayout frameClose;
    TextView count;
    BlockViewPager mPager;
    RoundedHorizontalProgressBar progressBar;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout rlScan;
    TextView data;

    /**
     * Stays true for 2000 ms after a first back press on the wizard; a second press in that window
     * calls finishAffinity.
     */
    boolean backPressedOnce = false;
    TabsAdapter pagerAdapter;
    /**
     * Set through setPageListener and cast to EnrolFragment wherever it is used, so whatever
     * registers here must be an EnrolFragment; while it is null, type and account-check results
     * are not forwarded.
     */
    private AccountInputView accountInput;
    /**
     * Set to 4 in onCreate while the pager holds three pages, so every total shown is pageCount -
     * 1, that is 3.
     */
    int pageCount = 0;
    EnrollPresenter presenter;
    /**
     * Read from the "id" extra, defaulting to 0; only the value 1 makes a successful enrolment
     * show a fourth EnrolFragment instead of finishing.
     */
    int sourceId;
    String accountId, enrollType, nickname, token;
    /**
     * Sent as 0 in the enroll request unless onResult has run first.
     */
    int greenBillType = 0;

    /**
     * The "id" extra becomes sourceId, and request code 1 lets the caller see the RESULT_OK set
     * before finish.
     */
    public static void start(Activity activity, int id) {
        Intent i = new Intent(activity, EnrollActivity.class);
        i.putExtra("id", id);
        activity.startActivityForResult(i, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll);
        buildComponent().inject(this);
        presenter.attachView(this);

        new ArrayList<>();
        title.setText(getString(R.string.label_enroll_account).toUpperCase());

        Intent intent = getIntent();
        if (intent != null) {
            sourceId = intent.getIntExtra("id", 0);
        }
        pageCount = 4;
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        if (pageCount != 0) {
            // Steps 1 and 2 are built in the loop and step 3 after it, giving pager positions 0 to
            // 2, each with this activity as listener.
            for (int i = 1; i <= 2; i++) {
                EnrolFragment enrolFragment = EnrolFragment.newInstance(i);
                enrolFragment.setListener(this);
                pagerAdapter.addFragment(enrolFragment, getString(R.string.label_page) + " " + i);
            }
            EnrolFragment enrolFragment = EnrolFragment.newInstance(3);
            enrolFragment.setListener(this);
            pagerAdapter.addFragment(enrolFragment, getString(R.string.label_page) + " 3");

            mPager.setAdapter(pagerAdapter);
            mPager.setBlocked(true);
            mPager.addOnPageChangeListener(this);
            // The current item is still 0 here, so pageOffset(1) is 1 and the label reads step 1
            // of 3.
            count.setText(stepLabel(pageOffset(1), pageCount - 1));
        }
        // With item 0 and a total of 3, the target is (0 + 1) / 3 * 100 = 33.3, cast to 33.
        progressBar.animateProgress(1000, 0,(int) progressPercent(pageCount - 1));
        // A limit of 4 covers all three pages, so no step fragment is destroyed and rebuilt while
        // the user pages back and forth.
        mPager.setOffscreenPageLimit(pageCount);
        DialogUtils.showDialog(getString(R.string.attention_text), getString(R.string.label_enrol_info), this, null, null);
    }

    void onBackClick() {
        // On page 0 the target is -1, which ViewPager clamps to 0; the back frame is also hidden
        // there by onPageSelected.
        mPager.setCurrentItem(pageOffset(-1), true);
        Utils.hideKeyboard(this);
    }

    void onCloseClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        // With a result screen stacked over the pager, back only pops that screen; only the bare
        // wizard uses the double-press rule.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (backPressedOnce) {
                finishAffinity();
            } else {
                backPressedOnce = true;
                DialogUtils.showMessage(getString(R.string.label_press_back), this);
                // Clears the flag after 2 seconds, so a later single press shows the hint again
                // instead of exiting.
                new Handler().postDelayed(() -> backPressedOnce = false, 2000);
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void tooltipDismiss(View view) {
        TransitionManager.beginDelayedTransition(coordinatorLayout, null);
        rlScan.setVisibility(View.GONE);
        // Saving the flag as off stops onPageSelected from showing the tooltip again on the third
        // page.
        userSession.setScanTooltipEnabled(false);
    }

    private String stepLabel(int current, int total) {
        return getString(R.string.label_step) + " " + current +
                " " + getString(R.string.label_of) + " " + total;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            frameBack.setVisibility(View.INVISIBLE);
        } else {
            frameBack.setVisibility(View.VISIBLE);
        }
        if (position == 2) {
            // The scan tooltip belongs only to the third page, position 2; every other position
            // hides it.
            if (userSession.isScanTooltipEnabled()) {
                rlScan.setVisibility(View.VISIBLE);
                data.setText(getString(R.string.label_tap_scanner));
            } else {
                rlScan.setVisibility(View.GONE);
            }
        } else {
            rlScan.setVisibility(View.GONE);
        }
        // Position 1, for example, gives step 2 of 3.
        count.setText(stepLabel(1+position, pageCount-1));
        // The percentage comes from the pager's current item: on position 1 it is (1 + 1) / 3 *
        // 100 = 66.7, cast to 66.
        progressBar.animateProgressTo(1000, (int) progressPercent(pageCount - 1));
        // Positions 3 and above switch to the finish title and hide the counter, progress bar and
        // both header buttons.
        if (position < 3) {
            title.setText(getString(R.string.label_enroll_account).toUpperCase());
        } else {
            title.setText(getString(R.string.label_finish).toUpperCase());
            count.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            frameBack.setVisibility(View.INVISIBLE);
            frameClose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResult(int greenBillType, String token) {
        // Kept until action 3 so they can go into the EnrollRequest.
        this.token = token;
        this.greenBillType = greenBillType;
        // Passes the chosen type on to the registered step so it can show the selection.
        if (accountInput != null) {
            ((EnrolFragment) accountInput).setSelectedType(greenBillType);
        }
    }

    // Steps 0-2 advance the pager; other action codes pick the follow-up screen.
    @Override
    public void onAction(int action, String accountId, String nickname) {
        if (action == 0
                || action == 1) {
            // For codes 0 and 1 the second argument holds the enroll type, not an account id.
            this.enrollType = accountId;
        } else if (action == 2) {
            // ignore this action
        } else if (action == 3) {
            this.accountId = accountId;
            this.nickname = nickname;
            // Built from fields collected by earlier actions and onResult; any that were never set
            // go in as null, or 0 for the green-bill type.
            EnrollRequest request = new EnrollRequest.Builder()
                    .setAccountId(this.accountId)
                    .setEnrollType(this.enrollType)
                    .setNickname(this.nickname)
                    .setGreenBillType(this.greenBillType)
                    .setToken(this.token)
                    .build();
            presenter.enroll(request);
        } else if (action == 5) {
            showResultPage(1);
        } else if (action == 9) {
            // Records the account change in the session before returning RESULT_OK.
            userSession.setAccountUpdated(true);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (action == 11) {
            presenter.checkAccount(accountId);
        } else if (action == 12) {
            showResultPage(4);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }

        // Codes 0, 1 and 2 all move one page forward, including 2, which changes nothing else.
        if (action < 3) {
            goToNextPage();
        }
    }

    public void goToNextPage() {
        // On the last page the target goes past the end and ViewPager clamps it to the last index.
        mPager.setCurrentItem(pageOffset(1), true);
    }

    private float progressPercent(int total) {
        // Uses current item plus one over the total; for example, item 2 of 3 gives 100.
        return ((float)mPager.getCurrentItem() + 1) / (float)total * 100;
    }

    private int pageOffset(int offset) {
        // The result can fall outside the pager's range; callers rely on ViewPager clamping it.
        return (mPager.getCurrentItem() + offset);
    }

    /**
     * Replaces any earlier registration; only one input view gets type and account-check results
     * at a time.
     */
    public void setPageListener(AccountInputView accountInput) {
        this.accountInput = accountInput;
    }

    private void showResultPage(int type) {
        ShowFragment exitFragment = ShowFragment.newInstance(type);
        exitFragment.setCallback(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The result screen covers the pager in frame_container and goes on the back stack, so
        // onBackPressed pops it back to the wizard.
        transaction.replace(R.id.frame_container, exitFragment, "");
        transaction.addToBackStack(null);
        // Allowing state loss lets this commit after the activity state is saved without throwing,
        // at the cost of the transaction not being restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onSuccess(Object response) {
        hideLoading();
        // Each response type has its own independent check, and any other response type is
        // ignored.
        if (response instanceof EnrollAccountResponse) {
            EnrollAccountResponse otpResponse = (EnrollAccountResponse) response;
            stateHolder.setState("Enroll Account");
            if (!otpResponse.isError()) {
                // The topic is built from the accountId stored by action 3, so onSuccess relies on
                // that action having run first.
                Helper.subscribeAndroidTopic(Helper.getBillTopic(accountId));
                userSession.setAccountUpdated(true);
                userSession.setEnrollData(otpResponse.getData());
                // A caller that passed 1 gets a fourth, final EnrolFragment stacked over the
                // pager; any other caller gets RESULT_OK and the activity closes.
                if (sourceId == 1) {
                    EnrolFragment enrolFragment = EnrolFragment.newInstance(4);
                    enrolFragment.setListener(this);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.frame_container, enrolFragment, "");
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                    DialogUtils.showMessage(otpResponse.getMessage(), this);
                }
            } else {
                DialogUtils.showDialog(getString(R.string.text_error), otpResponse.getMessage(), this, null, null);
            }
        }
        if (response instanceof CheckAccountResponse) {
            Utils.hideKeyboard(this);
            CheckAccountResponse checkAccountResponse = (CheckAccountResponse) response;
            // The not-green-bill screen appears only when data is present; null data skips it.
            if (checkAccountResponse.getData() != null) {
                if (!checkAccountResponse.getData().isGreenBill()) {
                    showResultPage(3);
                }
            }
            // The check result goes to the step even when it is null, so the step can react to a
            // missing account.
            if (accountInput != null) {
                ((EnrolFragment) accountInput).onAccountChecked(checkAccountResponse.getData());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        hideLoading();
        new ErrorHandler(this).showError(throwable);
        // Passing null tells the step that the account check produced nothing, the same way a null
        // data response does.
        if (accountInput != null) {
            ((EnrolFragment) accountInput).onAccountChecked(null);
        }
    }

    @Override
    public void onEnrolError(Throwable throwable) {
        // Enrolment errors get a warning log, but unlike onFailure they are not sent to the input
        // view.
        Logger.logWarning("ERROR", throwable.toString());
        hideLoading();
        new ErrorHandler(this).showError(throwable);
    }

    @Override
    public void onRequestStart() {
        // Called by the presenter when each request is subscribed; the matching hideLoading
        // happens in onSuccess, onFailure or onEnrolError.
        showLoading();
    }
}
