/*
 * Builds a new ComplaintListPresenter on each get() call, using the RestRepository the provider
 * returns at that moment, so instances are not shared unless a caller keeps one.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComplaintListPresenter_Factory implements Factory {
    private final Provider<RestRepository> provider;

    @Override
    public Object get() {
        return new ComplaintListPresenter(this.provider.get());
    }

    public ComplaintListPresenter_Factory(Provider<RestRepository> provider){
        this.provider = provider;
    }
}
