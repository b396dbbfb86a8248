/*
 * Loads water usage for one account and reports loading start, result or failure to a single
 * RequestMarker. The request runs on the io scheduler and reports on the main thread, and its
 * subscription joins the inherited disposables.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RequestMarker;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WaterUsagePresenter extends BasePresenter {

  private RequestMarker requestMarker;

  public WaterUsagePresenter(RestRepository service) {
    this.service = service;
  }

  public void setRequestMarker(RequestMarker requestMarker) {
    this.requestMarker = requestMarker;
    // Setting the marker to null also clears the disposables, and each handler below checks the
    // marker for null because it may be removed before a response arrives.
    if (requestMarker == null) disposables.clear();
  }

  public void loadWaterUsage(String accountId) {
    Disposable subscription = service.getWaterUsage(accountId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          if (requestMarker != null) requestMarker.onReset();
        })
        .subscribe(waterUsageResponse -> {
          if (requestMarker != null) requestMarker.onWaterUsageLoaded(waterUsageResponse);
        }, throwable -> {
          if (requestMarker != null) requestMarker.onLoadFailed(throwable);
        });
    disposables.add(subscription);
  }
}
