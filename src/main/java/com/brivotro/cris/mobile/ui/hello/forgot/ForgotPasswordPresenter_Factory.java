/*
 * Builds a new ForgotPasswordPresenter on each get(), taking the repository from the provider at
 * that moment rather than at construction.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory {
  private final Provider<RestRepository> commonProvider;

  public ForgotPasswordPresenter_Factory(Provider<RestRepository> commonProvider) {
    this.commonProvider = commonProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return new ForgotPasswordPresenter(commonProvider.get());
  }
}
