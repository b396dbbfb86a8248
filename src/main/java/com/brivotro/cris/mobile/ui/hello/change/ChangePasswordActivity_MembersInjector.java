/*
 * Static helper that sets the presenter field of a ChangePasswordActivity; onCreate needs that
 * field to be set before it calls attachView.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import unnamed.MembersInjector;

public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {

  public static void injectPresenter(
      ChangePasswordActivity instance, ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
