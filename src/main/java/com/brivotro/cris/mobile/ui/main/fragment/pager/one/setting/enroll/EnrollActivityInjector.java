/*
 * Writes the given EnrollPresenter into EnrollActivity's package-visible presenter field, which
 * onCreate then calls attachView on.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import unnamed.MembersInjector;

public final class EnrollActivityInjector implements MembersInjector<EnrollActivity> {

    public static void injectPresenter(EnrollActivity instance, EnrollPresenter presenter) {
        instance.presenter = presenter;
    }
}
