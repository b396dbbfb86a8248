/*
 * Assigns a WaterDisruptionPresenter straight into a SearchActivity's presenter field, so the
 * activity needs no setter for injection.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenter;

import unnamed.MembersInjector;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    public static void injectPresenter(SearchActivity instance, WaterDisruptionPresenter presenter){
        instance.presenter = presenter;
    }
}
