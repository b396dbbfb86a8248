/*
 * Static helpers that put presenters into the two detail activities' presenter fields and build a
 * NewsDetailPresenter from a repository; the declared MembersInjector contract is not implemented
 * by instance methods here.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import unnamed.MembersInjector;

public final class PresenterInjector implements MembersInjector<NewsDetailActivity> {

    public static void injectPresenter(NewsDetailActivity instance, NewsDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(PressReleaseDetailActivity instance, PressDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static NewsDetailPresenter createPresenter(RestRepository s){
        return new NewsDetailPresenter(s);
    }
}
