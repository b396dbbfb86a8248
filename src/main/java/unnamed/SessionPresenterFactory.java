package unnamed;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new SessionPresenter. Nothing is cached here.
 */
public final class SessionPresenterFactory implements Factory {
  private final Provider<RestRepository> serviceProvider;

  public SessionPresenterFactory(Provider<RestRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return new SessionPresenter(serviceProvider.get());
  }
}
