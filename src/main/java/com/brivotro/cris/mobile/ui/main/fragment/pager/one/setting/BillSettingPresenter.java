/*
 * Runs three account requests through the shared service and reports each request's start, result
 * and failure to its matching view callback. Each load method subscribes on the io scheduler,
 * delivers to the main thread, and stores its subscription in the inherited disposables. The three
 * callbacks are set separately, but passing null to any setter clears disposables for all requests
 * together. For that reason each result handler checks its own callback for null before using it.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import com.brivotro.cris.mobile.client.entity.request.GreenBillRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BillTextCallback;
import com.brivotro.cris.mobile.ui.common.MarkerCallback;
import com.brivotro.cris.mobile.ui.common.OptionalCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BillSettingPresenter extends BasePresenter {

  private OptionalCallback greenBillCallback;
  private BillTextCallback billTextCallback;
  private MarkerCallback billingCallback;

  /**
   * Every request method below reads this inherited service field.
   */
  public BillSettingPresenter(RestRepository service) {
    this.service = service;
  }

  public void requestGreenBill(GreenBillRequest greenBillRequest) {
    // doOnSubscribe fires when subscribe is called, before any response, so onRefreshRequested
    // always comes first; the result and error lambdas then run on the main thread.
    Disposable subscription = service.subscribeGreenBill(greenBillRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          if (greenBillCallback != null) {
            greenBillCallback.onRefreshRequested();
          }
        })
        .subscribe(response -> {
          if (greenBillCallback != null) {
            greenBillCallback.onGreenBillSubscribed(response);
          }
        }, throwable -> {
          if (greenBillCallback != null) {
            greenBillCallback.onGreenBillError(throwable);
          }
        });
    // Keeping the subscription in disposables lets a later clear, from any callback setter given
    // null, reach this request too.
    disposables.add(subscription);
  }

  public void setGreenBillCallback(OptionalCallback greenBillCallback) {
    this.greenBillCallback = greenBillCallback;
    // The clear covers the whole shared set, so detaching this one callback also affects the
    // history and bill text requests.
    if (greenBillCallback == null) disposables.clear();
  }

  public void setBillTextCallback(BillTextCallback billTextCallback) {
    this.billTextCallback = billTextCallback;
    if (billTextCallback == null) disposables.clear();
  }

  public void setBillingCallback(MarkerCallback billingCallback) {
    this.billingCallback = billingCallback;
    if (billingCallback == null) disposables.clear();
  }

  public void loadHistoryBill(final String accountId) {

    Disposable subscription = service.getHistoryBill(accountId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          if (billingCallback != null) billingCallback.onRetry();
        })
        .subscribe(historyBillResponse -> {
          if (billingCallback != null) billingCallback.onHistoryLoaded(historyBillResponse);
        }, throwable -> {
          if (billingCallback != null) billingCallback.onLoadFailed(throwable);
        });
    disposables.add(subscription);
  }

  public void loadBillText(final String accountId) {
    Disposable subscription = service.getBillText(accountId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          if (billTextCallback != null) billTextCallback.onBillTextLoading();
        })
        .subscribe(billResponse -> {
          if (billTextCallback != null) billTextCallback.onBillTextLoaded(billResponse);
        }, throwable -> {
          if (billTextCallback != null) billTextCallback.onBillTextError(throwable);
        });
    disposables.add(subscription);
  }
}
