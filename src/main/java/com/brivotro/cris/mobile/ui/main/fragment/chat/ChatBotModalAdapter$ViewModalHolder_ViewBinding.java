/*
 * Connects the six views of a complaint row to a ChatBotModalAdapter.ViewModalHolder and
 * disconnects them on unbind. Each field is found by id in the source row, and unbind can run only
 * once before it throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotModalAdapter$ViewModalHolder_ViewBinding implements Unbinder {
    private ChatBotModalAdapter.ViewModalHolder target;

    public ChatBotModalAdapter$ViewModalHolder_ViewBinding(ChatBotModalAdapter.ViewModalHolder target, View source) {
        this.target = target;
        // Lookups throw when the id is missing or the view is not of the expected class.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.typeItem = Utils.findRequiredViewAsType(source, R.id.type_item, "field 'typeItem'", TextView.class);
        target.referenceNo = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'referenceNo'", TextView.class);
        // The card with id cv_item becomes itemModal, the view that receives the row's click
        // listener.
        target.itemModal = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'itemModal'", CardView.class);
        target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'details'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatBotModalAdapter.ViewModalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.status = null;
        target.typeItem = null;
        target.referenceNo = null;
        target.itemModal = null;
        target.dateStart = null;
        target.details = null;
    }
}
