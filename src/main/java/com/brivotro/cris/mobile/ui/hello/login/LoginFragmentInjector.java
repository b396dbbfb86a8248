package com.brivotro.cris.mobile.ui.hello.login;

import unnamed.LoginPresenter;
import unnamed.MembersInjector;

/**
 * Sets the fragment's presenter. onCreate calls attachView on it right after injection.
 */
public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {

    public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
