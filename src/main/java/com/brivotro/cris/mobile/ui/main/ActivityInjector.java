/*
 * Static setters that write presenters straight into fields of MainActivity and WebviewActivity.
 * Each method assigns one field and checks nothing, so a null argument leaves that field null.
 */
package com.brivotro.cris.mobile.ui.main;

import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.ui.main.inbox.InboxPresenter;

import unnamed.MainPresenter;
import unnamed.MembersInjector;

public final class ActivityInjector implements MembersInjector<MainActivity> {
  public static void injectMainActivityDependency(MainActivity instance, MainPresenter loginController) {
    instance.loginController = loginController;
  }

  public static void injectMainActivityInbox(MainActivity instance, InboxPresenter inboxPresenter) {
    instance.inboxController = inboxPresenter;
  }

  public static void injectWebviewPresenter(WebviewActivity targetActivity, BillSettingPresenter presenter) {
    targetActivity.presenter = presenter;
  }
}
