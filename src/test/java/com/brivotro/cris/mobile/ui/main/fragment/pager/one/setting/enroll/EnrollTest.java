/*
 * Drives the bill-account enrolment wizard through its pages and checks what the app stores at the
 * end. openEnrol logs in, opens the wizard from My Account and clicks through pages 0 and 1 until
 * the pager rests on page 2, the account-number page, where both tests start. step reads a view
 * from the fragment that the pager adapter returns for a page, so every interaction goes through
 * those fragments. The first test feeds a scanned number, accepts the e-bill offer with the code
 * the test server sent, then checks the topic subscription, nickname and green-bill flag. The
 * second types an unknown number and waits for the error.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.QrScanFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Link a bill account from My Account, with the number scanned and the e-bill confirmed by code. */
public class EnrollTest extends LoggedInTest {

    /**
     * The page's fragment must already have a view: getView() returning null here ends in a
     * NullPointerException, not a null result.
     */
    private static View step(EnrollActivity enroll, int page, int id) {
        return ((Fragment) enroll.pagerAdapter.getItem(page)).getView().findViewById(id);
    }

    private static EnrollActivity openEnrol() throws Exception {
        MainActivity main = login();
        click(content(main).getView().findViewById(R.id.cv_enroll));
        EnrollActivity enroll = next(main, EnrollActivity.class);
        // Page 0 takes the owner choice and page 1 the agreement. The wait below makes sure the
        // pager has moved to page 2 before callers touch its views.
        click(step(enroll, 0, R.id.cv_owner));
        click(step(enroll, 1, R.id.cv_agree));
        waitFor("account step", () -> enroll.mPager.getCurrentItem() == 2);
        return enroll;
    }

    @Test
    public void linksScannedAccountWithEBill() throws Exception {
        // Granted before the wizard opens, so the later tap on the scan frame runs with the camera
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EnrollActivity enroll = openEnrol();
        click(step(enroll, 2, R.id.frame_scan));
        // The scanner fragment is found by type among the activity's fragments, and it must be
        // resumed before a read is simulated on its view.
        waitFor("scanner", () -> enroll.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QrScanFragment && f.isResumed()));
        QrScanFragment scan = (QrScanFragment) enroll.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QrScanFragment).findFirst().get();
        assertTrue(((ZBarScannerView) scan.getView()).simulateResult("2200000003"));

        // The account has no e-bill, so the e-bill offer opens; it is taken by e-mail with the code.
        waitFor("e-bill offer", () -> enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ShowFragment);
        // The offer's root view is captured once. The later waits read frame_three and et_code
        // from this same view.
        View offer = enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        click(offer.findViewById(R.id.checkbox));
        click(offer.findViewById(R.id.i_agree));
        click(offer.findViewById(R.id.email));
        click(offer.findViewById(R.id.proceed));
        waitFor("code step", () -> offer.findViewById(R.id.frame_three).getVisibility() == View.VISIBLE);
        ((EditText) offer.findViewById(R.id.et_code)).setText(server.lastCode("aina@example.com"));
        waitFor("offer closed", () -> !(enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ShowFragment));

        ((EditText) step(enroll, 2, R.id.et_nick_name)).setText("Rawang");
        click(step(enroll, 2, R.id.cv_next));
        // Each null check covers the moments before a fragment fills frame_container and before
        // that fragment has a view. The done page counts as shown only when frame_enrol_done is
        // visible.
        waitFor("done step", () -> enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null
                && enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView() != null
                && enroll.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView()
                        .findViewById(R.id.frame_enrol_done).getVisibility() == View.VISIBLE);
        // The topic name is built as "bill-" + account id + "-android", here
        // bill-2200000003-android.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("bill-2200000003-android"));
        // The account is picked out of the stored list by its id, so other accounts linked to this
        // login don't affect the checks. findFirst().get() fails the test if the account is
        // absent.
        Account linked = enroll.requestManager.getAccounts().stream()
                .filter(a -> "2200000003".equals(a.getAccount().getAccountId())).findFirst().get();
        assertEquals("Rawang", linked.getNickname());
        assertTrue(linked.getAccount().isGreenBill());
    }

    @Test
    public void unknownAccountNumberShowsError() throws Exception {
        EnrollActivity enroll = openEnrol();
        ((EditText) step(enroll, 2, R.id.et_id)).setText("2999999999");
        waitFor("error icon", () -> step(enroll, 2, R.id.iv_fail_or_success).getVisibility() == View.VISIBLE);
        waitFor("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("2999999999 was not found"));
    }
}
