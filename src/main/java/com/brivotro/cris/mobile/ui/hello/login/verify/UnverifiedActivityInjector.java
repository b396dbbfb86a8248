/*
 * Injects a VerifyPresenter into UnverifiedActivity by writing straight to its package-visible
 * presenter field.
 */
package com.brivotro.cris.mobile.ui.hello.login.verify;

import unnamed.MembersInjector;
import unnamed.VerifyPresenter;

public final class UnverifiedActivityInjector implements MembersInjector<UnverifiedActivity> {

  public static void injectPresenter(UnverifiedActivity instance, VerifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
