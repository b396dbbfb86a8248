/*
 * Dagger factory that builds a new UnscheduledPresenter on every get() call, taking a
 * RestRepository from the provider each time rather than holding one.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UnscheduledPresenterFactory implements Factory {
    private final Provider<RestRepository> service;

    @Override
    public Object get() {
        Provider<RestRepository> provider = this.service;
        return new UnscheduledPresenter(provider.get());
    }

    public UnscheduledPresenterFactory(Provider<RestRepository> provider) {
        this.service = provider;
    }
}
