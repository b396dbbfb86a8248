/*
 * Static helpers, overloaded by target type, that store a given LanguagePresenter into the
 * presenter field of a LanguageActivity or a LanguageFragment.
 */
package com.brivotro.cris.mobile.ui.hello.language;

import unnamed.LanguagePresenter;
import unnamed.MembersInjector;

public final class LanguageInjector implements MembersInjector<LanguageActivity> {

    public static void injectPresenter(LanguageActivity instance, LanguagePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(LanguageFragment instance, LanguagePresenter presenter) {
        instance.presenter = presenter;
    }
}
