package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;

import unnamed.MainThreadScheduler;
import unnamed.Subscription;
import unnamed.IoScheduler;

public class WaterDisruptionPresenter extends BasePresenter {

    private WaterDisruptionCallback view;

    public WaterDisruptionPresenter(RestRepository service) {
        this.service = service;
    }


    /**
     * Clears subscriptions without detaching the view.
     */
    public void clear() {
        disposables.clear();
    }

    /**
     * Passing null detaches the view and clears all tracked subscriptions.
     */
    public void attachView(WaterDisruptionCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }
    }

    public void loadWaterDisruptions() {
        Subscription subscription = service.getWaterDisruption()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(subscription2 -> {
                    if (view != null) {
                        view.onWaterDisruptionLoading();
                    }
                })
                .subscribe(waterDisruptionResponse -> {
                    if (view != null) {
                        view.onWaterDisruptionLoaded(waterDisruptionResponse);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onWaterDisruptionError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
