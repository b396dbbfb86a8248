/*
 * Hands a ProfilePresenter to a SettingActivity by writing straight into its presenter field, so
 * that field cannot be private.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;

import unnamed.MembersInjector;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  public static void injectPresenter(SettingActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
