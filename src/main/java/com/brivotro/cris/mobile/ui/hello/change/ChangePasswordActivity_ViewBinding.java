/*
 * Connects a ChangePasswordActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It also attaches debouncing click listeners that call
 * onChangeClicked, onCancelClicked and onBackClicked. unbind clears those fields and listeners and
 * then lets the base binding unbind, and it works once per binding.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View changeView;

  private View cancelView;

  private View backView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    // If the id is missing from the layout, findRequiredViewAsType throws, and the message names
    // the field.
    activity.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    activity.textOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'textOldPassword'", EditText.class);
    activity.textNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'textNewPassword'", EditText.class);
    View view;
    // One lookup serves both the change field and its click handler; castView then checks that
    // this same view is a CardView.
    view = Utils.findRequiredView(source, R.id.cv_change, "field 'change' and method 'onChangeClicked'");
    activity.change = Utils.castView(view, R.id.cv_change, "field 'change'", CardView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cancel, "field 'cancel' and method 'onCancelClicked'");
    activity.cancel = Utils.castView(view, R.id.cv_cancel, "field 'cancel'", CardView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onCancelClicked();
      }
    });
    activity.cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'cp'", TextView.class);
    activity.np = Utils.findRequiredViewAsType(source, R.id.tv_np, "field 'np'", TextView.class);
    activity.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    activity.update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'update'", TextView.class);
    // The back arrow has no field in the activity; backView holds it only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity activity = target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.title = null;
    activity.textOldPassword = null;
    activity.textNewPassword = null;
    activity.change = null;
    activity.cancel = null;
    activity.cp = null;
    activity.np = null;
    activity.desc = null;
    activity.update = null;

    // The listeners are removed so that the views no longer hold the activity through their
    // anonymous listener classes.
    changeView.setOnClickListener(null);
    changeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
