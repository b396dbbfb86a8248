/*
 * Builds a fresh BillSettingPresenter on each get call, passing it the repository that the stored
 * provider returns at that moment.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import com.brivotro.cris.mobile.ui.common.RestRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillSettingPresenter_Factory implements Factory {
  private final Provider<RestRepository> apiProvider;

  public BillSettingPresenter_Factory(Provider<RestRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    return new BillSettingPresenter(apiProvider.get());
  }
}
