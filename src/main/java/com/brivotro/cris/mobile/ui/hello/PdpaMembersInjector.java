/*
 * Static setters that assign an EnrolPresenter to the presenter field of a PdpaActivity or a
 * PdpaFragment, so the same presenter instance can be given to both.
 */
package com.brivotro.cris.mobile.ui.hello;

import unnamed.EnrolPresenter;
import unnamed.MembersInjector;

public final class PdpaMembersInjector implements MembersInjector<PdpaActivity> {

  public static void injectActivityDependency(PdpaActivity instance, EnrolPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentDependency(PdpaFragment instance, EnrolPresenter presenter) {
    instance.presenter = presenter;
  }
}
