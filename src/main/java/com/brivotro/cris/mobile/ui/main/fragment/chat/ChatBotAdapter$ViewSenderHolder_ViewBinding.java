/*
 * Binds ChatBotAdapter.ViewSenderHolder's chatText to the R.id.chat_text view and nulls it on
 * unbind; the lookup throws if that view is missing or is not a TextView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotAdapter$ViewSenderHolder_ViewBinding implements Unbinder {
  private ChatBotAdapter.ViewSenderHolder target;

  public ChatBotAdapter$ViewSenderHolder_ViewBinding(ChatBotAdapter.ViewSenderHolder target,
      View source) {
    this.target = target;

    target.chatText = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chatText'", TextView.class);
  }

  @Override public void unbind() {
    // A second unbind throws, because the target is cleared on the first.
    ChatBotAdapter.ViewSenderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatText = null;
  }
}
