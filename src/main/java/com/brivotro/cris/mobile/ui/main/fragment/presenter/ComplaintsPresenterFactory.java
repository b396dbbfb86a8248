/*
 * Dagger factory that builds a new ComplaintsPresenter per get() call; it sits in the presenter's
 * package because the constructor it calls is package-private.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComplaintsPresenterFactory implements Factory {
    private final Provider<RestRepository> service;

    @Override
    public Object get() {
        Provider<RestRepository> provider = this.service;
        return new ComplaintsPresenter(provider.get());
    }

    public ComplaintsPresenterFactory(Provider<RestRepository> provider) {
        this.service = provider;
    }
}
