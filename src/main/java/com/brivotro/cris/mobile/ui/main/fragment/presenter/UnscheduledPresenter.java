/*
 * Fetches two water schedule lists for one UnscheduledCallback view, one from getWaterScheduled
 * and one from getWaterUnscheduled, both keyed by the same token. Each request runs on the io
 * scheduler, reports on the main thread and lands in the inherited disposables collection.
 * attachView(null) clears that collection for both loads at once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.UnscheduledCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Two loads share one view and one set of loading, loaded and error callbacks. They differ only in
 * the tag passed to onSuccess.
 */
public class UnscheduledPresenter extends BasePresenter {

    private UnscheduledCallback view;

    public UnscheduledPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * Null detaches the view and clears the shared collection, which covers both loads.
     */
    public void attachView(UnscheduledCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }
    }

    /**
     * Results from getWaterScheduled arrive as onSuccess(1, response), so a view that handles both
     * loads checks the first argument: 1 comes from here and 2 from loadUnscheduledTwo.
     */
    public void loadUnscheduledOne(String token) {
        Disposable subscription = service.getWaterScheduled(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (view != null) {
                        view.onLoadingStarted();
                    }
                })
                .subscribe(response -> {
                    if (view != null) {
                        view.onSuccess(1, response);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Tagged 2, with the token going to getWaterUnscheduled. Both loads can run at once, and
     * onLoadingStarted fires for each of them.
     */
    public void loadUnscheduledTwo(String token) {
        Disposable subscription = service.getWaterUnscheduled(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (view != null) {
                        view.onLoadingStarted();
                    }
                })
                .subscribe(response -> {
                    if (view != null) {
                        view.onSuccess(2, response);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
