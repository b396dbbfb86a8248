/*
 * Static helper that stores a given MainPresenter into a LoginFragment's presenter field.
 */
package com.brivotro.cris.mobile.ui.hello.login;

import unnamed.MainPresenter;
import unnamed.MembersInjector;

public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {

    public static void injectPresenter(LoginFragment instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
