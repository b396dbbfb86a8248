/*
 * Pays the current bill of the logged-in account through FPX and reads back the status the payment
 * screen shows. openGateway logs in, taps pay on My Account, checks and re-enters the amount,
 * picks the second bank from BankFragment's list and confirms, which opens PayActivity. It returns
 * the gateway screen and hands the PayBillActivity back through a one-slot array. status waits for
 * the gateway to finish, delivers its result code to the payment screen by hand, and waits until a
 * status text appears. One test marks the payment paid on the server and loads the success URL;
 * the other closes the gateway unpaid.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;

import org.junit.Test;

/** Pay the bill of the account on My Account through FPX and see the payment's status. */
public class PayBillTest extends LoggedInTest {

    /** From My Account's pay button through amount, bank and confirm to the gateway page. */
    private static PayActivity openGateway(PayBillActivity[] pay) throws Exception {
        MainActivity main = login();
        click(content(main).getView().findViewById(R.id.pay));
        // Writing into pay[0] lets the caller also get the PayBillActivity, since the method's
        // return value is the gateway.
        PayBillActivity bill = pay[0] = next(main, PayBillActivity.class);
        waitFor("amount step", () -> bill.currentFragment.textAccount != null
                && "2100000001".equals(bill.currentFragment.textAccount.getText().toString()));
        PayBillFragment step = bill.currentFragment;
        assertEquals("42.40", step.textAmount.getText().toString());
        // A lone separator, with no digit left, reads as nothing to pay.
        step.textAmount.setText(".");
        assertEquals("0.00", step.textAmount.getText().toString());
        step.textAmount.setText("42.40");
        click(step.textBank);
        // The wait is over only when BankFragment is on top, has a view, and its adapter holds all
        // four banks.
        waitFor("banks", () -> bankList(bill) != null && bankList(bill).getAdapter().getItemCount() == 4);
        RecyclerView banks = bankList(bill);
        // The list has room on the screen for its rows.
        waitFor("bank rows shown", () -> banks.getHeight() > 0 && banks.getChildCount() == 4);
        // Measuring and laying the list out on a fixed 1000 by 2000 box comes before asking for
        // the holder at position 1.
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 2000);
        // Position 1 is the second bank, whose name should then appear in textBank.
        click(banks.findViewHolderForAdapterPosition(1).itemView);
        waitFor("bank picked", () -> "CIMB Bank".equals(step.textBank.getText().toString()));
        click(step.getView().findViewById(R.id.cv_confirm));
        return next(bill, PayActivity.class);
    }

    private static RecyclerView bankList(PayBillActivity bill) {
        Fragment top = bill.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // null is returned until the top fragment is a BankFragment with a view, so the waits keep
        // polling.
        return top instanceof BankFragment && top.getView() != null ? ((BankFragment) top).recyclerView : null;
    }

    /** The gateway's answer comes back to the payment screen, which asks the server for the status. */
    private static PayBillFragment status(PayBillActivity bill, PayActivity gateway) {
        waitFor("back from gateway", gateway::isFinishing);
        // The gateway's result code is delivered to the payment screen as an activity result with
        // no data, because Robolectric does not pass it on by itself.
        shadowOf(bill).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), null);
        waitFor("status", () -> bill.currentFragment.textStatus != null
                && bill.currentFragment.textStatus.getText().length() > 0);
        return bill.currentFragment;
    }

    @Test
    public void paidAtGatewayShowsSuccessfulStatus() throws Exception {
        PayBillActivity[] bill = new PayBillActivity[1];
        PayActivity gateway = openGateway(bill);
        // The server's first payment id is the one created by the confirm in openGateway.
        String paymentId = server.paymentIds().get(0);
        server.markPaid(paymentId);
        WebView page = gateway.webview;
        // Calling the WebViewClient directly stands in for the page moving to the gateway's
        // success URL for this payment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "payment/fpx/gateway/" + paymentId + "/success");
        PayBillFragment done = status(bill[0], gateway);
        assertEquals("Successful", done.textStatus.getText().toString());
        assertEquals("2100000001", done.textAccountId.getText().toString());
    }

    @Test
    public void gatewayClosedUnpaidShowsPending() throws Exception {
        PayBillActivity[] bill = new PayBillActivity[1];
        PayActivity gateway = openGateway(bill);
        // The gateway is closed without the server marking anything paid, so the status comes back
        // Pending.
        click(gateway.close);
        PayBillFragment done = status(bill[0], gateway);
        assertEquals("Pending", done.textStatus.getText().toString());
    }
}
