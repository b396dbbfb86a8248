/*
 * Static overloads store a SessionPresenter in the package-private presenter field of
 * RegisterActivity or RegisterFragment.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import unnamed.MembersInjector;
import unnamed.SessionPresenter;

public final class RegisterInjector implements MembersInjector<RegisterActivity> {
  public static void injectPresenter(RegisterActivity instance, SessionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenter(RegisterFragment instance, SessionPresenter presenter) {
    instance.presenter = presenter;
  }
}
