/*
 * Writes a HighlightPresenter into the fragment's package-private presenter field. The field must
 * be filled before onCreate calls presenter.setView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.HighlightPresenter;

import unnamed.MembersInjector;

public final class BaseWaterInfoPagerFragment_MembersInjector implements MembersInjector<BaseWaterInfoPagerFragment> {
  public static void injectPresenter(BaseWaterInfoPagerFragment instance,
      HighlightPresenter presenter) {
    instance.presenter = presenter;
  }
}
