/*
 * Asks both providers for a value on each get() and builds a new MainPresenter from them. Because
 * the Factory type is raw, get() returns Object and callers cast it.
 */
package unnamed;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new MainPresenter. Nothing is cached here.
 */
public final class MainPresenterFactory implements Factory {
  private final Provider<RestRepository> serviceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public MainPresenterFactory(Provider<RestRepository> serviceProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public Object get() {
    return new MainPresenter(serviceProvider.get(), requestManagerProvider.get());
  }
}
