/*
 * Loads paged lists for a single ObjectIntCallback view from three repository calls,
 * getComplaints, getEnquiries and getReconnections, each given the same token and page. Requests
 * run on the io scheduler and report on the main thread. Every subscription goes into the
 * inherited disposables collection, which attachView(null) clears.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.ObjectIntCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * All three loads report through the same onRequestStart/onSuccess/onError callbacks, so the view
 * cannot tell which endpoint answered. Callers must track which one they started.
 */
public class ComplaintsPresenter extends BasePresenter {

    private ObjectIntCallback view;

    /**
     * Package-private, so the presenter is built from within this package, as
     * ComplaintsPresenterFactory does.
     */
    ComplaintsPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * Shared loading hook that all three loads run from doOnSubscribe; it does nothing while no
     * view is attached.
     */
    private void showLoading() {
        if (view == null) return;
        view.onRequestStart();
    }

    public void attachView(ObjectIntCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }

    }

    /**
     * The initial argument is never read here and is handed back unchanged with the result. A call
     * with page 3 and initial 0 arrives as onSuccess(result, 0), and what that 0 means is up to
     * the view.
     */
    public void loadComplaints(String token, int page, int initial) {
        Disposable subscription = service.getComplaints(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(enquiries -> {
                    if (view != null) {
                        view.onSuccess(enquiries, initial);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * This load calls getEnquiries rather than getComplaints, with the same token, page and echoed
     * initial value.
     */
    public void loadComplaintsPage(String token, int page, int initial) {
        Disposable subscription = service.getEnquiries(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(enquiries -> {
                    if (view != null) {
                        view.onSuccess(enquiries, initial);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Calls getReconnections with the same token, page and echoed initial value as the other two
     * loads.
     */
    public void loadComplaintsSummary(String token, int page, int initial) {
        Disposable subscription = service.getReconnections(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(enquiries -> {
                    if (view != null) {
                        view.onSuccess(enquiries, initial);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
