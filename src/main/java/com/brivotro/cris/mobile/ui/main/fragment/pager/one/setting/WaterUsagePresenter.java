package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RequestMarker;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.Subscription;

/**
 * Presenter for water usage. It reports through a single RequestMarker and skips every event while
 * the marker is null.
 */
public class WaterUsagePresenter extends BasePresenter {

  private RequestMarker requestMarker;

  public WaterUsagePresenter(RestRepository service) {
    this.service = service;
  }

  /**
   * Passing null clears the marker and makes the same disposables call as the other presenters'
   * setters.
   */
  public void setRequestMarker(RequestMarker requestMarker) {
    this.requestMarker = requestMarker;
    if (requestMarker == null) disposables.a();
  }

  public void loadWaterUsage(String accountId) {
    Subscription subscription = service.getWaterUsage(accountId)
        .subscribeOn(IoScheduler.b())
        .observeOn(MainThreadScheduler.a())
        .doOnSubscribe(disposable -> {
          if (requestMarker != null) requestMarker.onReset();
        })
        .subscribe(waterUsageResponse -> {
          if (requestMarker != null) requestMarker.onWaterUsageLoaded(waterUsageResponse);
        }, throwable -> {
          if (requestMarker != null) requestMarker.onLoadFailed(throwable);
        });
    disposables.c(subscription);
  }
}
