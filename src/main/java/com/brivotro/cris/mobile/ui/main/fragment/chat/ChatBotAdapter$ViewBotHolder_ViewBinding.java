/*
 * Connects the nine view fields of ChatBotAdapter.ViewBotHolder to the views of a bot chat row.
 * The constructor finds each view by id under the given root, checks its type and assigns it, and
 * unbind sets the fields back to null. The field-name strings only label the error raised when a
 * view is missing or has the wrong type.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class ChatBotAdapter$ViewBotHolder_ViewBinding implements Unbinder {
  private ChatBotAdapter.ViewBotHolder target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when an id is
   * missing, so the layout must hold all nine ids even when a message uses only some of them.
   */
  public ChatBotAdapter$ViewBotHolder_ViewBinding(ChatBotAdapter.ViewBotHolder target,
      View source) {
    this.target = target;

    target.botIcon = Utils.findRequiredViewAsType(source, R.id.bot_icon, "field 'botIcon'", ImageView.class);
    target.cardText = Utils.findRequiredViewAsType(source, R.id.fr_text, "field 'cardText'", LinearLayout.class);
    target.frameText =
        Utils.findRequiredViewAsType(source, R.id.frame_text, "field 'frameText'", LinearLayout.class);
    target.chatText = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chatText'", TextView.class);
    target.chatHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'chatHeader'", TextView.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.recycler_view =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The target is cleared first, so a second unbind throws instead of running again; nulling the
    // fields drops the holder's references to the views.
    ChatBotAdapter.ViewBotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.botIcon = null;
    target.cardText = null;
    target.frameText = null;
    target.chatText = null;
    target.chatHeader = null;
    target.cvImage = null;
    target.loading = null;
    target.imageView = null;
    target.recycler_view = null;
  }
}
