/*
 * Sets the three presenter fields of a RegisterVerificationActivity, with one static setter for
 * each. Each setter writes straight into a package-private field of the activity, so this class
 * must stay in the activity's package. The activity uses these fields right after its inject call
 * in onCreate.
 */
package com.brivotro.cris.mobile.ui.hello.register.verification;

import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfilePresenter;

import unnamed.MembersInjector;
import unnamed.SessionPresenter;
import unnamed.VerifyPresenter;

public final class RegisterVerificationActivityMembersInjector implements MembersInjector<RegisterVerificationActivity> {
  public static void setSessionPresenter(RegisterVerificationActivity instance, SessionPresenter sessionPresenter) {
    instance.sessionPresenter = sessionPresenter;
  }

  public static void setRequestPresenter(RegisterVerificationActivity instance,
      VerifyPresenter requestPresenter) {
    instance.requestPresenter = requestPresenter;
  }

  public static void setRegisterPresenter(RegisterVerificationActivity instance,
      ProfilePresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
