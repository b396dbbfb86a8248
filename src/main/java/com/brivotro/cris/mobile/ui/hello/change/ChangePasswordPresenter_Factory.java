/*
 * Builds a new ChangePasswordPresenter on every get call and asks the provider for a
 * RestRepository each time. It lives in the presenter's package, so it can use the package-private
 * constructor.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory {
  private final Provider<RestRepository> repositoryProvider;

  public ChangePasswordPresenter_Factory(Provider<RestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new ChangePasswordPresenter(repositoryProvider.get());
  }
}
