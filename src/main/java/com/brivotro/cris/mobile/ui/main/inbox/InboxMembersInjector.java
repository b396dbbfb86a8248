/*
 * Static setters that place an InboxPresenter into the presenter field of each of three inbox
 * activities; each one just assigns the given instance, with no checks.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import unnamed.MembersInjector;

public final class InboxMembersInjector implements MembersInjector<InboxActivity> {
  public static void injectPresenter(InboxActivity instance, InboxPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenter(InboxCategoryActivity instance, InboxPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenter(InboxDetailActivity instance, InboxPresenter presenter) {
    instance.presenter = presenter;
  }
}
