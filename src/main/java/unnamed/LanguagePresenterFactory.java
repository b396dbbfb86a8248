/*
 * Both providers are asked on each get(), so whether presenters share a repository or request
 * manager depends on those providers, not on this factory. Because the Factory type is raw, get()
 * returns Object and callers cast it.
 */
package unnamed;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new LanguagePresenter. Nothing is cached here.
 */
public final class LanguagePresenterFactory implements Factory {
  private final Provider<RestRepository> serviceProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public LanguagePresenterFactory(Provider<RestRepository> serviceProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public Object get() {
    return new LanguagePresenter(serviceProvider.get(), requestManagerProvider.get());
  }
}
