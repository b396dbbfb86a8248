/*
 * Sets the ErpDetailPresenter field directly on a PKS list or map fragment instance. The overload
 * is chosen by the argument's static type, and nothing else about the fragment is touched.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.ErpDetailPresenter;

import unnamed.MembersInjector;

public final class PksFragmentInjector implements MembersInjector<PksListFragment> {
    public static void injectPresenter(PksListFragment instance, ErpDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(PksMapFragment instance, ErpDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
