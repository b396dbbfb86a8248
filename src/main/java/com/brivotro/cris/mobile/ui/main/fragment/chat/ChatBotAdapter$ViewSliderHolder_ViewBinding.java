/*
 * Binds ChatBotAdapter.ViewSliderHolder's recyclerView field to the R.id.recycler_view view and
 * nulls it on unbind; the lookup throws if that view is missing or is not a RecyclerView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class ChatBotAdapter$ViewSliderHolder_ViewBinding implements Unbinder {
  private ChatBotAdapter.ViewSliderHolder target;

  public ChatBotAdapter$ViewSliderHolder_ViewBinding(ChatBotAdapter.ViewSliderHolder target,
      View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    // A second unbind throws, because the target is cleared on the first.
    ChatBotAdapter.ViewSliderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
