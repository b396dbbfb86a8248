/*
 * Dagger factory that builds a FeedsPresenter from a RestRepository provider.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedsPresenter_Factory implements Factory {
    private final Provider<RestRepository> provider;

    @Override
    public Object get() {
        // Each get call makes a new presenter from a newly requested repository; nothing is cached
        // here.
        return new FeedsPresenter(provider.get());
    }

    public FeedsPresenter_Factory(Provider<RestRepository> provider) {
        this.provider = provider;
    }
}
