/*
 * Static helpers that store the given UnscheduledPresenter straight into the presenter field of
 * either detail activity. Call them before that activity first uses its presenter.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.UnscheduledPresenter;

import unnamed.MembersInjector;

public final class PresenterInjector implements MembersInjector<NewPreferredLocationDetailActivity> {
  public static void injectPresenter(NewPreferredLocationDetailActivity instance,
      UnscheduledPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenter(PreferredLocationDetailActivity instance,
      UnscheduledPresenter presenter) {
    instance.presenter = presenter;
  }
}
