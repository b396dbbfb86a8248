/*
 * Static setters that write the region and intro presenters into IntroActivity's package-visible
 * fields, which onCreate needs set before its setView calls.
 */
package com.brivotro.cris.mobile.ui.intro;

import unnamed.MembersInjector;
import unnamed.RegionPresenter;

public final class IntroActivityMembersInjector implements MembersInjector<IntroActivity> {
  public static void injectRegionPresenter(IntroActivity instance, RegionPresenter regionPresenter) {
    instance.regionPresenter = regionPresenter;
  }

  public static void injectPresenter(IntroActivity instance, IntroPresenter presenter) {
    instance.presenter = presenter;
  }
}
