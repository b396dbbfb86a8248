/*
 * Dagger factory that builds a fresh ChatPresenter on each get call, asking the held Provider for
 * a RestRepository at that moment rather than at construction.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatPresenterProvider implements Factory {
    private final Provider<RestRepository> presenterProvider;

    @Override
    public Object get() {
        return new ChatPresenter(presenterProvider.get());
    }

    public ChatPresenterProvider(Provider<RestRepository> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
}
