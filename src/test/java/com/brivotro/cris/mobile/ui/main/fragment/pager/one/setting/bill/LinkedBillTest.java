package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.Helper;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

/** Linked accounts from Settings: rename one, then swipe it away to revoke it. */
public class LinkedBillTest extends LoggedInTest {

    @Test
    public void renamesThenRevokesLinkedAccount() throws Exception {
        MainActivity main = login();
        main.onNavigate(R.id.nav_setting, true);
        waitFor("settings", () -> content(main).getView() != null && content(main).getView().findViewById(R.id.ll_linked_bill) != null);
        click(content(main).getView().findViewById(R.id.ll_linked_bill));
        LinkedBillAccountActivity linked = next(main, LinkedBillAccountActivity.class);
        // As linking it did on this install.
        FirebaseMessaging.getInstance().subscribeToTopic("bill-2100000002-android");
        RecyclerView list = linked.recyclerView;
        waitFor("accounts", () -> linked.adapter.getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // 2100000001 was linked as its owner: named as the wizard's owner choice.
        assertEquals(linked.getString(R.string.label_owner),
                ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_owner)).getText().toString());

        // Item 2 is 2100000002 "Shop": rename it.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        LinkedBillEditActivity edit = next(linked, LinkedBillEditActivity.class);
        assertEquals("2100000002", edit.textAccount.getText().toString());
        edit.textNickName.setText("Corner shop");
        click(edit.findViewById(R.id.cv_update));
        waitFor("saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(linked).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor("renamed", () -> "Corner shop".equals(linked.adapter.getAccounts().get(1).getNickname()));

        // Swiping it left asks to revoke; yes revokes it on the server.
        list.layout(0, 0, 1000, 2000);
        linked.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT, 1);
        click(DialogUtils.getConfirmButton());
        // The row goes at once; the stored accounts follow the server's answer.
        waitFor("revoked", () -> linked.adapter.getItemCount() == 1 && linked.requestManager.getAccounts().size() == 1);
        assertEquals("2100000001", linked.adapter.getAccounts().get(0).getAccount().getAccountId());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("bill-2100000002-android"));

        // 2100000001 gets its e-bill by WhatsApp instead of e-mail, confirmed by the code sent to the phone.
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        LinkedBillEditActivity ebill = next(linked, LinkedBillEditActivity.class);
        waitFor("e-bill channels", () -> ebill.frameRadio.getVisibility() == View.VISIBLE);
        click(ebill.findViewById(R.id.radio_whatsapp));
        waitFor("e-bill dialog", () -> Helper.getDialog() != null && Helper.getDialog().isShowing());
        click(Helper.getProceedText());
        waitFor("code step", () -> Helper.getFrameThree().getVisibility() == View.VISIBLE);
        // Closed at the code step, then WhatsApp picked again after e-mail: the new dialog reaches its code step.
        click(Helper.getCloseFrame());
        click(ebill.findViewById(R.id.radio_email));
        click(ebill.findViewById(R.id.radio_whatsapp));
        click(Helper.getProceedText());
        waitFor("code step again", () -> Helper.getFrameThree().getVisibility() == View.VISIBLE);
        Helper.getCodeEditText().setText(server.lastCode("+60123456789"));
        waitFor("confirmed", () -> !Helper.getDialog().isShowing());
        click(ebill.findViewById(R.id.cv_update));
        waitFor("saved", ebill::isFinishing);
        assertEquals(Integer.valueOf(1), linked.requestManager.getAccounts().get(0).getAccount().getEbillType());
    }
}
