/*
 * Supplies a new EnrollPresenter on every get call, each one built from the repository provider's
 * value at that moment.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnrollPresenter_Factory implements Factory {

    private final Provider<RestRepository> repositoryProvider;

    public EnrollPresenter_Factory(Provider<RestRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new EnrollPresenter(repositoryProvider.get());
    }
}
