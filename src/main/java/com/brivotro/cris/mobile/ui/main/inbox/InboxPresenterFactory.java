/*
 * Dagger factory for InboxPresenter: each get() builds a new presenter around the RestRepository
 * the provider returns at that moment, so nothing is cached here.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InboxPresenterFactory implements Factory {
  private final Provider<RestRepository> subscriptionManagerProvider;

  public InboxPresenterFactory(Provider<RestRepository> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public Object get() {
    return new InboxPresenter(subscriptionManagerProvider.get());
  }
}
