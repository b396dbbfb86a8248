/*
 * Binds ChatBotAdapter.ViewButtonHolder's recycler_view to the R.id.recycler_view view of its row
 * and nulls it on unbind; the lookup throws if the view is missing or not a RecyclerView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotAdapter$ViewButtonHolder_ViewBinding implements Unbinder {
  private ChatBotAdapter.ViewButtonHolder target;

  public ChatBotAdapter$ViewButtonHolder_ViewBinding(ChatBotAdapter.ViewButtonHolder target,
      View source) {
    this.target = target;

    target.recycler_view =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override public void unbind() {
    // A second unbind throws, because the target is cleared on the first.
    ChatBotAdapter.ViewButtonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
