/*
 * Dagger factory that builds a new AccountsPresenter on every get() call, asking the
 * RestRepository provider for its repository each time rather than once at construction.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccountsPresenterFactory implements Factory {
    private final Provider<RestRepository> service;

    @Override
    public Object get() {
        Provider<RestRepository> provider = this.service;
        return new AccountsPresenter(provider.get());
    }

    public AccountsPresenterFactory(Provider<RestRepository> provider) {
        this.service = provider;
    }
}
