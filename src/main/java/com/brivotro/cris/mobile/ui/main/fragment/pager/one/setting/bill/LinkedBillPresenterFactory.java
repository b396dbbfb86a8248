/*
 * Supplies LinkedBillEnrollPresenter instances for injection. get builds a new presenter each time
 * it is called, using the repository that the provider returns at that moment.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkedBillPresenterFactory implements Factory {

    private final Provider<RestRepository> provider;

    public LinkedBillPresenterFactory(Provider<RestRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new LinkedBillEnrollPresenter(this.provider.get());
    }

}
