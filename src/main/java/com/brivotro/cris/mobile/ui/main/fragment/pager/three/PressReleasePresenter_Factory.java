/*
 * Dagger factory that builds a PressReleasePresenter from a RestRepository provider.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PressReleasePresenter_Factory implements Factory {
    private final Provider<RestRepository> provider;

    @Override
    public Object get() {
        // Every get call returns a new presenter built from a newly requested repository.
        return new PressReleasePresenter(provider.get());
    }

    public PressReleasePresenter_Factory(Provider<RestRepository> provider) {
        this.provider = provider;
    }
}
