/*
 * Binds the info center activity's views and routes four clicks to its handler methods. For each
 * clickable view, the constructor stores the view in a private field and sets a
 * DebouncingOnClickListener. These listeners call onSendRequestClicked, onAddImageClick,
 * onSendImageClick or onBackClicked on the activity. unbind clears the activity's fields, then
 * uses the stored views to remove every listener before releasing them and the base bindings.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InfoCenterActivity target;

  /**
   * viewAddImage, viewSend, viewSendImage and viewBack exist only so unbind can detach the
   * listeners. The send and add_image views also have activity fields; send_image and iv_back do
   * not.
   */
  private View viewAddImage;

  private View viewSend;

  private View viewSendImage;

  private View viewBack;

  public InfoCenterActivity_ViewBinding(final InfoCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.inputChat = Utils.findRequiredViewAsType(source, R.id.input_chat, "field 'inputChat'", EditText.class);
    View view;
    // One required lookup serves both the send field and its click handler. castView then checks
    // that the view is an ImageView and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendRequestClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
    viewSend = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendRequestClicked();
      }
    });
    target.textBox = Utils.findRequiredViewAsType(source, R.id.textBox, "field 'textBox'", LinearLayout.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.imageBox = Utils.findRequiredViewAsType(source, R.id.imageBox, "field 'imageBox'", LinearLayout.class);
    View view1;
    // view1 is reused for the next three lookups, so each view is copied into its own field before
    // the variable is reassigned.
    view1 = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onAddImageClick'");
    target.addImage = Utils.castView(view1, R.id.add_image, "field 'addImage'", CardView.class);
    viewAddImage = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageClick();
      }
    });
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", TextView.class);
    // Looked up only for its click handler, like iv_back below, so a missing id still throws but
    // no activity field is set.
    view1 = Utils.findRequiredView(source, R.id.send_image, "method 'onSendImageClick'");
    viewSendImage = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendImageClick();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind() {
    InfoCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.inputChat = null;
    target.send = null;
    target.textBox = null;
    target.recyclerview2 = null;
    target.imageBox = null;
    target.addImage = null;
    target.textImage = null;

    // Each listener is removed while its view is still referenced. Dropping the reference first
    // would leave the handler, which holds the activity, attached to the view.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewSendImage.setOnClickListener(null);
    viewSendImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
