/*
 * Static helper that stores a ProfilePresenter in a ProfileActivity's presenter field, which
 * onCreate then uses.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting.profile;

import unnamed.MembersInjector;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
