/*
 * Connects a RegisterVerificationActivity to its layout. The constructor finds each required view
 * by id in the source view, casts it to the field's type and stores it on the activity, and wires
 * the resend card and the back control to their handler methods. A missing view or one of the
 * wrong type makes the lookup fail with a message that names the field. unbind sets every field to
 * null and removes both click listeners, and it can run only once.
 */
package com.brivotro.cris.mobile.ui.hello.register.verification;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterVerificationActivity target;

  private View resendView;

  private View backView;

  public RegisterVerificationActivity_ViewBinding(final RegisterVerificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'cl'", CoordinatorLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedHorizontalProgressBar.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countText'", TextView.class);
    // The resend card is both a field and a click target, and its click calls
    // onVerificationRequest. DebouncingOnClickListener filters out rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.cv_resend, "field 'resend' and method 'onVerificationRequest'");
    target.resend = Utils.castView(view, R.id.cv_resend, "field 'resend'", CardView.class);
    // The view is kept so that unbind can remove its listener later.
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationRequest();
      }
    });
    target.verRequest = Utils.findRequiredViewAsType(source, R.id.tv_ver_request, "field 'verRequest'", TextView.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'textCode'", EditText.class);
    target.frameTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'frameTimer'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", TextView.class);
    target.tvAvail = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvail'", TextView.class);
    // R.id.first is bound only as a click target, not as a field. Its click calls onBackClicked,
    // which finishes the activity.
    view = Utils.findRequiredView(source, R.id.first, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterVerificationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
    target.title = null;
    target.progressBar = null;
    target.countText = null;
    target.resend = null;
    target.verRequest = null;
    target.textCode = null;
    target.frameTimer = null;
    target.tvDesc = null;
    target.tvReceive = null;
    target.tvResend = null;
    target.tvAvail = null;

    // Removing the listeners drops the references they hold to the activity.
    resendView.setOnClickListener(null);
    resendView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
