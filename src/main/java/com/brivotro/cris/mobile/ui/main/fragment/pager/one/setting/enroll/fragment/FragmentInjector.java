/*
 * Static setters that place a presenter into a fragment's presenter field. One overload serves
 * EnrolFragment and the other serves ShowFragment, which takes the EnrollPresenter type that it
 * stores.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;

import unnamed.EnrolPresenter;
import unnamed.MembersInjector;

public final class FragmentInjector implements MembersInjector<EnrolFragment> {
  public static void injectPresenter(EnrolFragment fragment, EnrolPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectPresenter(ShowFragment fragment, EnrollPresenter presenter) {
    fragment.presenter = presenter;
  }
}
