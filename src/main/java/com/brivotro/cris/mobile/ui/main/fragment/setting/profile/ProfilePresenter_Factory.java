/*
 * Dagger factory whose get builds a new ProfilePresenter each time, using a RestRepository taken
 * from the provider at that moment, so no instance is shared between calls.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting.profile;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory {
  private final Provider<RestRepository> dependencyProvider;

  public ProfilePresenter_Factory(Provider<RestRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    return new ProfilePresenter(dependencyProvider.get());
  }
}
