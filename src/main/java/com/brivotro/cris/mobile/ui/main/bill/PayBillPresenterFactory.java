/*
 * Builds a new PayBillPresenter on each get call, taking the RestRepository from the provider at
 * that moment.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PayBillPresenterFactory implements Factory {
    private final Provider<RestRepository> provider;

    public PayBillPresenterFactory(Provider<RestRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new PayBillPresenter(provider.get());
    }
}
