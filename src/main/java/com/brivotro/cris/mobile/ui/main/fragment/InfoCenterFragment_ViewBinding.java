/*
 * Binds the views of the InfoCenterFragment layout to the fragment's fields and routes clicks on
 * three of them to its handler methods, then undoes all of it in unbind. The constructor runs once
 * with the inflated root. unbind may run only once after that, because the cleared target is how
 * it knows the bindings are gone.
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
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment from construction until unbind, where null then marks the bindings as
   * already cleared.
   */
  private InfoCenterFragment target;

  /**
   * The clickable views are kept here as well, because unbind nulls the fragment's fields before
   * it removes the listeners, and send_image never gets a fragment field.
   */
  private View viewSend;

  private View viewAddImage;

  private View viewSendImage;

  public InfoCenterFragment_ViewBinding(final InfoCenterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from source or
    // the view has another type, so a layout mismatch surfaces at bind time instead of as a later
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.inputChat = Utils.findRequiredViewAsType(source, R.id.input_chat, "field 'inputChat'", EditText.class);
    // The view is fetched once without a type, so the same instance serves as both the typed field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendRequestClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
    viewSend = view;
    // The listener forwards to the fragment's handler through the captured target, not through
    // this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendRequestClicked();
      }
    });
    target.textBox = Utils.findRequiredViewAsType(source, R.id.textBox, "field 'textBox'", LinearLayout.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.imageBox = Utils.findRequiredViewAsType(source, R.id.imageBox, "field 'imageBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onAddImageClick'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", CardView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageClick();
      }
    });
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", TextView.class);
    // send_image is bound for clicks only and never becomes a fragment field.
    view = Utils.findRequiredView(source, R.id.send_image, "method 'onSendImageClick'");
    viewSendImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfoCenterFragment target = this.target;
    // A second unbind is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.inputChat = null;
    target.send = null;
    target.textBox = null;
    target.recyclerview2 = null;
    target.imageBox = null;
    target.addImage = null;
    target.textImage = null;

    // Dropping the listeners stops the views holding the fragment through the anonymous
    // DebouncingOnClickListener instances, which capture target.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewSendImage.setOnClickListener(null);
    viewSendImage = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
