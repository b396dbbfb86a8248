/*
 * Assigns the presenter directly to the activity's package-visible field, so that field must not
 * be private.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import unnamed.MembersInjector;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  public static void injectPresenter(
      ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
