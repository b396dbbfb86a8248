/*
 * Static helpers that put presenters into fragment fields: one stores a ProfilePresenter in a
 * SettingFragment's settingPresenter, the other stores an InboxPresenter in an InfoFragment's
 * presenter field.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;
import com.brivotro.cris.mobile.ui.main.inbox.InboxPresenter;

import unnamed.MembersInjector;

public final class SettingFragmentMembersInjector implements MembersInjector<InfoFragment> {
  public static void injectPresenter(SettingFragment instance, ProfilePresenter presenter) {
    instance.settingPresenter = presenter;
  }

  public static void injectInboxPresenter(InfoFragment instance, InboxPresenter presenter) {
    instance.presenter = presenter;
  }
}
