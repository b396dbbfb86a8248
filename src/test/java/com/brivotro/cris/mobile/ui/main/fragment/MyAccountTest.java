package com.brivotro.cris.mobile.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.BillingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.WaterUsageFragment;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.utils.Helper;

import org.junit.Test;

/** My Account shows the current bill of the picked account and subscribes it to the e-bill. */
public class MyAccountTest extends LoggedInTest {

    @Test
    public void showsCurrentBillAndSubscribesGreenBill() throws Exception {
        MainActivity main = login();
        MyAccountFragment account = (MyAccountFragment) content(main);
        // 2100000001: RM 12.10 brought forward + RM 30.30 billed two days ago, due in 19 days.
        assertEquals(2, account.spinner.getCount());
        assertTrue(account.tvAmount.getText().toString(), account.tvAmount.getText().toString().contains("42.40"));
        // The amount is on the screen, not pushed below it.
        waitFor("amount on screen", () -> account.tvAmount.getGlobalVisibleRect(new Rect()));
        assertEquals(View.VISIBLE, account.countdown.getVisibility());
        assertEquals(View.VISIBLE, account.greenIcon.getVisibility());
        // Its e-bill began with an earlier bill: nothing left to count down.
        assertTrue(account.countdownGreen.isExpired());

        // 2100000002 has no e-bill: picking it offers the subscription, confirmed by the e-mailed code.
        account.spinner.setSelection(1);
        waitFor("e-bill offer", () -> Helper.getDialog() != null && Helper.getDialog().isShowing());
        click(Helper.getCheckBox());
        click(Helper.getIAgreeText());
        click(Helper.getEmailText());
        click(Helper.getProceedText());
        waitFor("code step", () -> Helper.getFrameThree().getVisibility() == View.VISIBLE);
        // Closed at the code step and opened again from the e-bill card, it reaches its code step again.
        click(Helper.getCloseFrame());
        click(account.greenBill);
        click(Helper.getCheckBox());
        click(Helper.getIAgreeText());
        click(Helper.getEmailText());
        click(Helper.getProceedText());
        waitFor("code step again", () -> Helper.getFrameThree().getVisibility() == View.VISIBLE);
        Helper.getCodeEditText().setText(server.lastCode("aina@example.com"));
        waitFor("subscribed", () -> !Helper.getDialog().isShowing());
        account.onRefresh();
        // Its e-bill starts with the next bill, 27 days on (the reload passes through the first account).
        waitFor("e-bill start in 27 days", () -> account.greenIcon.getVisibility() == View.VISIBLE
                && "27".equals(account.count.getText().toString()));
    }

    /** Going to Settings before My Account's loads end: their answers are dropped. */
    @Test
    public void leavingBeforeLoadsEndDropsTheirAnswers() throws Exception {
        MainActivity main = login();
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler host = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        try {
            // A bill load starts as the tab changes; its answer comes after My Account went.
            MyAccountFragment account = (MyAccountFragment) content(main);
            main.findViewById(R.id.nav_setting).performClick();
            account.billPresenter.loadBillDetail(account.selectedAccountId);
            long end = System.currentTimeMillis() + 2000;
            waitFor("late answers", () -> System.currentTimeMillis() > end);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(host);
        }
        assertNull(uncaught[0]);
    }

    @Test
    public void linksReachTheScreensTheyName() throws Exception {
        MainActivity main = login();
        MyAccountFragment account = (MyAccountFragment) content(main);
        click(account.billHistory);
        waitFor("bill history", () -> content(main) instanceof BillingFragment);
        main.onBackPressed();
        waitFor("back", () -> content(main) instanceof MyAccountFragment && content(main).getView() != null);
        MyAccountFragment again = (MyAccountFragment) content(main);
        click(again.waterUsage);
        waitFor("water usage", () -> content(main) instanceof WaterUsageFragment && content(main).getView() != null
                && ((TextView) content(main).getView().findViewById(R.id.tv_water_usage)).getText().length() > 0);
        main.onBackPressed();
        waitFor("back", () -> content(main) instanceof MyAccountFragment && content(main).getView() != null);
        View root = content(main).getView();
        click(root.findViewById(R.id.pay));
        assertEquals(PayBillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.inbox));
        assertEquals(InboxCategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
