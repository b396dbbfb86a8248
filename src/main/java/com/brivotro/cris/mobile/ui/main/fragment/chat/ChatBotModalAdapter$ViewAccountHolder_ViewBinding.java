/*
 * Attaches the eight views of a bill account row to a ChatBotModalAdapter.ViewAccountHolder and
 * later detaches them. The constructor resolves each field by view id in the source row. unbind
 * clears the stored target first and then nulls each field, so any second call throws
 * IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotModalAdapter$ViewAccountHolder_ViewBinding implements Unbinder {
    private ChatBotModalAdapter.ViewAccountHolder target;

    public ChatBotModalAdapter$ViewAccountHolder_ViewBinding(ChatBotModalAdapter.ViewAccountHolder target, View source) {
        this.target = target;
        // Any id absent from the row, or a view of another class, makes the constructor throw.
        target.owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'owner'", TextView.class);
        target.billType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'billType'", TextView.class);
        target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'billNo'", TextView.class);
        target.billAddress = Utils.findRequiredViewAsType(source, R.id.tv_bill_address, "field 'billAddress'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
        target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
        // The CardView with id itemView becomes the field itemModal, while the LinearLayout with
        // id item_modal becomes itemBody. The adapter attaches its click listener to itemModal.
        target.itemModal = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemModal'", CardView.class);
        target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_modal, "field 'itemBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatBotModalAdapter.ViewAccountHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.owner = null;
        target.billType = null;
        target.billNo = null;
        target.billAddress = null;
        target.nickname = null;
        target.frameEmpty = null;
        target.itemModal = null;
        target.itemBody = null;
    }
}
