/*
 * Dagger factory that builds an IntroPresenter from the REST repository and request-manager
 * providers. It sits in the presenter's package so it can reach the package-private constructor.
 */
package com.brivotro.cris.mobile.ui.intro;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RequestManager;

public final class IntroPresenterFactory implements Factory {
  private final Provider<RestRepository> presenterProvider;

  private final Provider<RequestManager> tokenServiceProvider;

  public IntroPresenterFactory(Provider<RestRepository> presenterProvider, Provider<RequestManager> tokenServiceProvider) {  
    this.presenterProvider = presenterProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public Object get() {  
    // No caching happens here: each get() builds a fresh presenter and asks both providers for
    // their current instances.
    return new IntroPresenter(presenterProvider.get(), tokenServiceProvider.get());
  }
}
