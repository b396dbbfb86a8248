/*
 * Loads the water disruption list for one WaterDisruptionCallback view, running the request on the
 * io scheduler and reporting on the main thread. clear() drops the subscription while keeping the
 * view, and attachView(null) both detaches and clears.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WaterDisruptionPresenter extends BasePresenter {

    private WaterDisruptionCallback view;

    public WaterDisruptionPresenter(RestRepository service) {
        this.service = service;
    }


    public void clear() {
        disposables.clear();
    }

    public void attachView(WaterDisruptionCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }
    }

    /**
     * Takes no token, unlike the loads in the other presenters. onLoadingStarted fires at
     * subscribe time, then onSuccess or onLoadError runs on the main thread if a view is still
     * attached.
     */
    public void loadWaterDisruptions() {
        Disposable subscription = service.getWaterDisruption()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription2 -> {
                    if (view != null) {
                        view.onLoadingStarted();
                    }
                })
                .subscribe(waterDisruptionResponse -> {
                    if (view != null) {
                        view.onSuccess(waterDisruptionResponse);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onLoadError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
