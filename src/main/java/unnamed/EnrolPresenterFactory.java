package unnamed;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new EnrolPresenter. Nothing is cached here.
 */
public final class EnrolPresenterFactory implements Factory {
  private final Provider<RestRepository> serviceProvider;

  public EnrolPresenterFactory(Provider<RestRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return new EnrolPresenter(serviceProvider.get());
  }
}
