package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.UnscheduledCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;

import unnamed.MainThreadScheduler;
import unnamed.Subscription;
import unnamed.IoScheduler;

/**
 * Two loads share one view and one set of loading, loaded and error callbacks. They differ only in
 * the tag passed to onUnscheduledLoaded.
 */
public class UnscheduledPresenter extends BasePresenter {

    private UnscheduledCallback view;

    public UnscheduledPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * Passing null detaches the view and clears every tracked subscription.
     */
    public void attachView(UnscheduledCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }
    }

    public void loadUnscheduledOne(String token) {
        Subscription subscription = service.getWaterScheduled(token)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (view != null) {
                        view.onUnscheduledLoading();
                    }
                })
                .subscribe(response -> {
                    if (view != null) {
                        // The tag 1 or 2 tells the view which request produced the response. For
                        // example, loadUnscheduledTwo delivers (2, response) from
                        // getWaterUnscheduled.
                        view.onUnscheduledLoaded(1, response);
                    }
                }, throwable -> {
                    // Errors carry no tag, so the view cannot tell which of the two loads failed.
                    if (view != null) {
                        view.onUnscheduledError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    public void loadUnscheduledTwo(String token) {
        Subscription subscription = service.getWaterUnscheduled(token)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (view != null) {
                        view.onUnscheduledLoading();
                    }
                })
                .subscribe(response -> {
                    if (view != null) {
                        view.onUnscheduledLoaded(2, response);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onUnscheduledError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
