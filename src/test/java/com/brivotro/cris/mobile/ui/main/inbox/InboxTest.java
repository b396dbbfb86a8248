/*
 * Exercises the inbox against the test server's messages for the logged-in user.
 * unreadAfterRefresh triggers the main screen's refresh and returns the unread count
 * RequestManager holds, so each step can be compared with the count taken before it. row finds a
 * category row by title, text reads a TextView, and message finds a message by slug and waits for
 * its row to be bound. Two tests reach the presenter's private service by reflection. One pays a
 * bill so a receipt message exists, and the other fetches the raw inbox to find the type 8
 * message.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.client.entity.response.PaymentResponse;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;

import org.junit.Test;

import java.lang.reflect.Field;

import unnamed.RequestManager;

/** Inbox categories, messages, read, delete, and the unread count of the main screen. */
public class InboxTest extends LoggedInTest {

    @Test
    public void readAndDeleteAnnouncementsFromTheInbox() throws Exception {
        MainActivity main = login();
        RequestManager store = RequestManager.getInstance();
        int before = unreadAfterRefresh(main);
        // A disruption and two announcements; the bill message (type 2) is in no category.
        assertEquals(3, before);

        InboxCategoryActivity.start(main);
        InboxCategoryActivity categories = next(main, InboxCategoryActivity.class);
        RecyclerView rows = categories.findViewById(R.id.recycler_view);
        String announcement = categories.getString(R.string.label_announcement);
        // tv_count is read as text, so the count is compared as the string "2".
        waitFor("two unread announcements", () -> "2".equals(text(row(rows, announcement), R.id.tv_count)));

        click(row(rows, announcement));
        InboxActivity inbox = next(categories, InboxActivity.class);
        waitFor("announcements listed", () -> inbox.adapter.getItemCount() == 2);

        // Opening inb-1003 starts the press-release detail for item 501 and marks the message
        // read, so the refreshed count drops by one, from 3 to 2.
        click(message(inbox, "inb-1003"));
        PressReleaseDetailActivity press = next(inbox, PressReleaseDetailActivity.class);
        assertEquals("501", press.getIntent().getStringExtra("item_id"));
        assertEquals(before - 1, unreadAfterRefresh(main));

        // A message picked and then cancelled is not left counted when selection starts again.
        click(inbox.trash);
        click(message(inbox, "inb-1003"));
        click(inbox.cancel);
        click(inbox.trash);
        // The new selection has nothing picked yet, so delete must not be clickable. A message
        // kept from the cancelled pick would make it clickable.
        assertFalse(inbox.delete.isClickable());
        // Deleting all removes the other, still unread announcement. The count ends two below the
        // start, 3 to 1, and the session must still be logged in.
        click(inbox.deleteAll);
        click(DialogUtils.getPositiveButton());
        waitFor("empty inbox", () -> inbox.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, inbox.adapter.getItemCount());
        assertEquals(before - 2, unreadAfterRefresh(main));
        assertTrue(store.isLoggedIn());
    }

    @Test
    public void paymentReceiptOpensFromTheInbox() throws Exception {
        MainActivity main = login();
        InboxCategoryActivity.start(main);
        InboxCategoryActivity categories = next(main, InboxCategoryActivity.class);
        RecyclerView rows = categories.findViewById(R.id.recycler_view);
        String payment = categories.getString(R.string.label_payment);
        waitFor("payment category", () -> row(rows, payment) != null);

        // A payment made from the app; the bank confirms it and the server sends the receipt message.
        Field service = BasePresenter.class.getDeclaredField("service");
        service.setAccessible(true);
        PaymentResponse paid = ((RestRepository) service.get(categories.presenter)).payBill(new PaymentRequest.Builder()
                .setAccountId("2100000001").setAmount("12.30").setBankId(1).setEmail("aina@example.com").build())
                .blockingFirst();
        // markPaid confirms this payment id on the test server, after which the payment category
        // is expected to hold one receipt message.
        server.markPaid(paid.getData().getPaymentId());

        click(row(rows, payment));
        InboxActivity inbox = next(categories, InboxActivity.class);
        waitFor("receipt message", () -> inbox.adapter.getItemCount() == 1);
        click(message(inbox, inbox.adapter.getItems().get(0).getSlug()));
        InboxDetailActivity detail = next(inbox, InboxDetailActivity.class);
        // Seven receipt rows are expected. Row 6, the last, holds the amount, so it is scrolled
        // into view before its holder is read; 12.30 is shown as "RM 12.30".
        waitFor("receipt", () -> detail.receiptAdapter.getItemCount() == 7);
        assertEquals(View.VISIBLE, detail.layoutPayment.getVisibility());
        detail.recyclerView.scrollToPosition(6);
        waitFor("amount row", () -> detail.recyclerView.findViewHolderForAdapterPosition(6) != null);
        assertEquals("RM 12.30", text(detail.recyclerView.findViewHolderForAdapterPosition(6).itemView, R.id.tv_description));
    }

    /**
     * The new-bill message (type 8) shows the pay card, which opens the payment of its account.
     * No inbox category lists type 8, so the message is opened as InboxActivity opens one.
     */
    @Test
    public void billMessagePayButtonOpensPayment() throws Exception {
        MainActivity main = login();
        InboxCategoryActivity.start(main);
        InboxCategoryActivity categories = next(main, InboxCategoryActivity.class);
        Field service = BasePresenter.class.getDeclaredField("service");
        service.setAccessible(true);
        Inbox bill = null;
        // Every item is scanned and the last one with type 8 is kept.
        for (Inbox item : ((RestRepository) service.get(categories.presenter)).getInbox().blockingFirst().getData()) {
            if (item.getTypeId() == 8) bill = item;
        }
        InboxDetailActivity.start(categories, bill);
        InboxDetailActivity detail = next(categories, InboxDetailActivity.class);
        assertEquals(View.VISIBLE, detail.cardPay.getVisibility());
        click(detail.cardPay);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayBillActivity.class.getName(), pay.getComponent().getClassName());
        // acc_id carries the bill's account, here 2100000001.
        assertEquals("2100000001", pay.getStringExtra("acc_id"));
    }

    /** The main screen's refresh, as My Account triggers it; returns the unread count it stores. */
    static int unreadAfterRefresh(MainActivity main) {
        // The one-element array lets the lambda count listener calls. Any call is taken to mean
        // the refresh has finished, after which the stored count is read.
        int[] calls = {0};
        main.setInboxAdapter(() -> calls[0]++);
        main.refreshInbox();
        waitFor("unread inbox count", () -> calls[0] > 0);
        return RequestManager.getInstance().getUnreadCount();
    }

    /**
     * Only attached children are searched, so a row not on screen gives null. The callers' waits
     * retry until it appears.
     */
    static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(text(row, R.id.tv_title))) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        // A null row gives null instead of throwing, which lets waits poll row(...) before the row
        // exists.
        return row == null ? null : String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /**
     * Positions come from the adapter's items, and the wait covers the time until the RecyclerView
     * has bound that position. An unknown slug fails the test with an AssertionError.
     */
    static View message(InboxActivity inbox, String slug) {
        for (int i = 0; i < inbox.adapter.getItemCount(); i++) {
            Inbox item = inbox.adapter.getItems().get(i);
            if (slug.equals(item.getSlug())) {
                int position = i;
                waitFor("message row", () -> inbox.recyclerView.findViewHolderForAdapterPosition(position) != null);
                return inbox.recyclerView.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no message " + slug);
    }
}
