/*
 * Connects ShowFragment to its layout in the Butter Knife style. The constructor finds each
 * required view by id, casts it into the fragment's field, and attaches debouncing click listeners
 * that forward to the fragment's handler methods. unbind reverses this by clearing the fields and
 * removing the listeners. The quoted descriptions appear in the exception Butter Knife throws when
 * a required view is missing from the layout.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private ShowFragment target;

  /**
   * This and the other view fields keep the click targets so that unbind can detach their
   * listeners.
   */
  private View viewGot;

  private View viewClose;

  private View viewAgree;

  private View viewResendCode;

  private View viewSubscribe;

  private View viewNotNow;

  private View viewCancel;

  private View viewWhatsapp;

  private View viewEmail;

  private View viewProceed;

  public ShowFragment_ViewBinding(final ShowFragment target, View source) {
    // The base binding is set up first, so the base class's views are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    // A scratch reference reused for each view that also receives a click listener.
    View view;
    target.frameBillGuide = Utils.findRequiredViewAsType(source, R.id.frame_bill_guide, "field 'frameBillGuide'", LinearLayout.class);
    target.frameBillGreen = Utils.findRequiredViewAsType(source, R.id.frame_bill_green, "field 'frameBillGreen'", LinearLayout.class);
    target.frameOptionBill = Utils.findRequiredViewAsType(source, R.id.frame_option_e_bill, "field 'frameOptionBill'", LinearLayout.class);
    target.frameSwitchBill = Utils.findRequiredViewAsType(source, R.id.frame_switch_e_bill, "field 'frameSwitchBill'", LinearLayout.class);
    target.joinBill = Utils.findRequiredViewAsType(source, R.id.et_join_e_bill, "field 'joinBill'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.description, "field 'desc'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // A view that is both a field and a click target is looked up once, then cast and kept.
    view = Utils.findRequiredView(source, R.id.tv_got, "field 'got' and method 'onGotClick'");
    target.got = Utils.castView(view, R.id.tv_got, "field 'got'", TextView.class);
    viewGot = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the previous tap
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotClick();
      }
    });
    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.notNow = Utils.findRequiredViewAsType(source, R.id.now, "field 'notNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_close, "field 'frameClose' and method 'onCloseClick'");
    target.frameClose = Utils.castView(view, R.id.frame_close, "field 'frameClose'", FrameLayout.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.frameAgree = Utils.findRequiredViewAsType(source, R.id.frame_agree, "field 'frameAgree'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // Although the description names onAgree, the listener toggles the panels inline instead of
    // calling a fragment method.
    view = Utils.findRequiredView(source, R.id.i_agree, "field 'textAgree' and method 'onAgree'");
    target.textAgree = Utils.castView(view, R.id.i_agree, "field 'textAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This reads frameVia, which is assigned further down. It is safe because clicks can only
        // arrive after the constructor has finished.
        target.frameAgree.setVisibility(View.GONE);
        target.frameVia.setVisibility(View.VISIBLE);
      }
    });
    target.frameVia = Utils.findRequiredViewAsType(source, R.id.frame_via, "field 'frameVia'", LinearLayout.class);
    target.frameOne = Utils.findRequiredViewAsType(source, R.id.frame_one, "field 'frameOne'", LinearLayout.class);
    target.frameTwo = Utils.findRequiredViewAsType(source, R.id.frame_two, "field 'frameTwo'", LinearLayout.class);
    target.frameWhatsApp = Utils.findRequiredViewAsType(source, R.id.frame_whats_app, "field 'frameWhatsApp'", LinearLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.frameEmail = Utils.findRequiredViewAsType(source, R.id.frame_email, "field 'frameEmail'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    target.frameThree = Utils.findRequiredViewAsType(source, R.id.frame_three, "field 'frameThree'", LinearLayout.class);
    target.frameTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'frameTimer'", LinearLayout.class);
    target.confirmation = Utils.findRequiredViewAsType(source, R.id.tv_confirmation, "field 'confirmation'", TextView.class);
    target.verificationDescription = Utils.findRequiredViewAsType(source, R.id.tv_verification_description, "field 'verificationDescription'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'resendCode' and method 'onResendCode'");
    target.resendCode = Utils.castView(view, R.id.tv_resend_code, "field 'resendCode'", TextView.class);
    viewResendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendCode();
      }
    });
    // The subscribe frame has no field of its own; only its click is bound.
    view = Utils.findRequiredView(source, R.id.frame_subscribe, "method 'onSwitchBillClick'");
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchBillClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_not_now, "method 'onNotNowClick'");
    viewNotNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClick();
      }
    });
    // Cancel finishes the whole activity, unlike closeScreen, which goes through back handling.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelAgree'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp, "method 'onWhatsapp'");
    viewWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsapp();
      }
    });
    // R.id.email is the email channel button; the email text field is et_email.
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmail'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmail();
      }
    });
    // Proceed triggers the first verification request for the chosen channel.
    view = Utils.findRequiredView(source, R.id.proceed, "method 'onOKCLick'");
    viewProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKCLick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBillGuide = null;
    target.frameBillGreen = null;
    target.frameOptionBill = null;
    target.frameSwitchBill = null;
    target.joinBill = null;
    target.desc = null;
    target.imageView = null;
    target.got = null;
    target.desc1 = null;
    target.desc2 = null;
    target.sub = null;
    target.notNow = null;
    target.frameClose = null;
    target.frameAgree = null;
    target.checkBox = null;
    target.textAgree = null;
    target.frameVia = null;
    target.frameOne = null;
    target.frameTwo = null;
    target.frameWhatsApp = null;
    target.countryCodePicker = null;
    target.phone = null;
    target.frameEmail = null;
    target.email = null;
    target.frameThree = null;
    target.frameTimer = null;
    target.confirmation = null;
    target.verificationDescription = null;
    target.code = null;
    target.count = null;
    target.resendCode = null;

    // Removes the listeners so that the detached views no longer call into the fragment.
    viewGot.setOnClickListener(null);
    viewGot = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewResendCode.setOnClickListener(null);
    viewResendCode = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewNotNow.setOnClickListener(null);
    viewNotNow = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWhatsapp.setOnClickListener(null);
    viewWhatsapp = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewProceed.setOnClickListener(null);
    viewProceed = null;

    // Runs last so that the base class clears its own bindings after this class's bindings.
    super.unbind();
  }
}
