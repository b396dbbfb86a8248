/*
 * Builds a fresh PressDetailPresenter on each get, using the repository the provider returns at
 * that moment, so no presenter instance is shared between callers.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PressDetailPresenter_Factory implements Factory {
    private final Provider<RestRepository> baseProvider;


    public PressDetailPresenter_Factory(Provider<RestRepository> serviceProvider) {
        this.baseProvider = serviceProvider;
    }


    @Override
    public Object get() {
        return new PressDetailPresenter(this.baseProvider.get());
    }
}
