/*
 * Binds the image, code label and row container of a phone code row to a
 * ChatBotModalAdapter.ViewPhoneHolder. unbind nulls them again and throws if called twice.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotModalAdapter$ViewPhoneHolder_ViewBinding implements Unbinder {
    private ChatBotModalAdapter.ViewPhoneHolder target;

    public ChatBotModalAdapter$ViewPhoneHolder_ViewBinding(ChatBotModalAdapter.ViewPhoneHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'phoneCode'", TextView.class);
        // item_modal is the container the adapter makes clickable, so the phone row layout must
        // put that id on a LinearLayout.
        target.itemModal = Utils.findRequiredViewAsType(source, R.id.item_modal, "field 'itemModal'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatBotModalAdapter.ViewPhoneHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.phoneCode = null;
        target.itemModal = null;
    }
}
