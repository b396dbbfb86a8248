/*
 * Binds ChatBotAdapter.ViewLastHolder's restart_button to the R.id.restart_button view and nulls
 * it on unbind; the lookup throws if that view is missing or is not a Button.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotAdapter$ViewLastHolder_ViewBinding implements Unbinder {
  private ChatBotAdapter.ViewLastHolder target;

  public ChatBotAdapter$ViewLastHolder_ViewBinding(ChatBotAdapter.ViewLastHolder target,
      View source) {
    this.target = target;

    target.restart_button = Utils.findRequiredViewAsType(source, R.id.restart_button, "field 'restart_button'", Button.class);
  }

  @Override public void unbind() {
    // A second unbind throws, because the target is cleared on the first.
    ChatBotAdapter.ViewLastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restart_button = null;
  }
}
