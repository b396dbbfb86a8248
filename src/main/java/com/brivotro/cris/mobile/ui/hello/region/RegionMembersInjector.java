/*
 * Sets the presenter field on a region fragment or activity; the two static overloads write the
 * package-visible field directly, with no checks.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import unnamed.MembersInjector;
import unnamed.RegionPresenter;

public final class RegionMembersInjector implements MembersInjector<RegionActivity> {
    public static void injectPresenter(RegionFragment instance, RegionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(RegionActivity instance, RegionPresenter presenter) {
        instance.presenter = presenter;
    }
}
