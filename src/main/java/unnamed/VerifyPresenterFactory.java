package unnamed;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new VerifyPresenter. Nothing is cached here.
 */
public final class VerifyPresenterFactory implements Factory {
  private final Provider<RestRepository> serviceProvider;

  public VerifyPresenterFactory(Provider<RestRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return new VerifyPresenter(serviceProvider.get());
  }
}
