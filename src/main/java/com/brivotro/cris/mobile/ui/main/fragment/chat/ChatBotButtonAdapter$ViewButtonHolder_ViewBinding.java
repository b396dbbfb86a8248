/*
 * Wires the five views of a chat action button row into a ChatBotButtonAdapter.ViewButtonHolder
 * and releases them again. The constructor looks up each view by id in the source row and assigns
 * it to the holder's field. unbind nulls those fields, and a second call throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotButtonAdapter$ViewButtonHolder_ViewBinding implements Unbinder {
    private ChatBotButtonAdapter.ViewButtonHolder target;

    public ChatBotButtonAdapter$ViewButtonHolder_ViewBinding(ChatBotButtonAdapter.ViewButtonHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row or the view there has another
        // class, so the row layout must hold all five ids.
        target.button = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'button'", Button.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatBotButtonAdapter.ViewButtonHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.button = null;
        target.textView = null;
        target.background = null;
        target.cardView = null;
        target.text = null;
    }
}
