/*
 * Screen where the user enters an old and a new password and submits a change request. onCreate
 * sets the labels, injects the presenter and attaches the activity as the presenter's
 * BasicCallback. onChangeClicked checks the two fields and, if they pass, hands a
 * ChangePassRequest to the presenter. The presenter reports back through onLoading, onSuccess or
 * onError.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.ChangePassRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicCallback;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Utils;

public class ChangePasswordActivity extends BaseActivity implements BasicCallback{

  TextView title;

  TextView cp;

  TextView np;

  TextView desc;

  TextView update;

  EditText textOldPassword;

  EditText textNewPassword;

  CardView change;

  CardView cancel;

  ChangePasswordPresenter presenter;

  String oldPassword;
  String newPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    title.setText(getString(R.string.label_change_pwd));
    cp.setText(getString(R.string.label_old_password));
    np.setText(getString(R.string.label_new_password));
    desc.setText(getString(R.string.label_password_rule));
    update.setText(getString(R.string.label_update));
    textOldPassword.setHint(getString(R.string.label_old_password_hint));
    textNewPassword.setHint(getString(R.string.label_new_password_hint));
    // Injection must come before attachView, because presenter stays null until inject runs.
    buildComponent().inject(this);
    presenter.attachView(this);
    stateHolder.setCurrentScreen("Change Password");
  }

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
  }

  void onBackClicked() {
    finish();
  }

  void onChangeClicked() {
    View focusView = null;

    // This local cancel flag shadows the CardView field of the same name.
    boolean cancel = false;

    textOldPassword.setError(null);
    textNewPassword.setError(null);

    oldPassword = textOldPassword.getText().toString();
    newPassword = textNewPassword.getText().toString();

    if (TextUtils.isEmpty(oldPassword)) {
      textOldPassword.setError(getString(R.string.label_required));
      focusView = textOldPassword;
      cancel = true;
    }

    // Both fields are checked, so both can show an error at once. When both are empty, focus goes
    // to the new password field because it is checked last.
    if (TextUtils.isEmpty(newPassword)) {
      textNewPassword.setError(getString(R.string.label_required));
      focusView = textNewPassword;
      cancel = true;
    }

    if (cancel) {
      focusView.requestFocus();
    } else if (oldPassword.equals(newPassword)) {
      DialogUtils.showAlert(getString(R.string.text_error),
          getString(R.string.label_error_same_password), this, null, null);
    } else {
      // The new password is sent as both the password and its confirmation, since this screen has
      // a single new-password field.
      ChangePassRequest request = new ChangePassRequest.Builder()
          .setCurrentPassword(oldPassword)
          .setPassword(newPassword)
          .setPasswordConfirmation(newPassword)
          .build();
      presenter.changePassword(request);
    }
  }

  void onCancelClicked() {
    finish();
  }

  @Override
  public void onLoading() {
    showLoading();
  }

  @Override
  public void onSuccess(BasicResponse basicResponse) {
    hideLoading();
    DialogUtils.showMessage(getString(R.string.text_successful), this);
    // finish only schedules the activity to close, so the keyboard can still be hidden through
    // this activity on the next line.
    finish();
    Utils.hideKeyboard(this);
  }

  @Override
  public void onError(Throwable throwable) {
    hideLoading();
    ErrorHandler errorHandler = new ErrorHandler(this);
    errorHandler.showError(throwable);
  }
}
