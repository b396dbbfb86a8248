/*
 * Static setters that put a presenter into the package-private presenter field of each list
 * fragment in this package.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import unnamed.MembersInjector;

public final class PagerFragmentInjector implements MembersInjector<FeedsFragment> {
    public static void injectPresenter(FeedsFragment instance, FeedsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(PressReleaseFragment instance, PressReleasePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * TipFragment takes the same FeedsPresenter type as FeedsFragment; it calls loadTips instead
     * of loadFeeds.
     */
    public static void injectPresenter(TipFragment instance, FeedsPresenter presenter) {
        instance.presenter = presenter;
    }
}
