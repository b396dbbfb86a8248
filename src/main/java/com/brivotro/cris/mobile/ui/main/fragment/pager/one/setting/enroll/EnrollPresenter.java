/*
 * Runs enrolment-related REST calls on the io scheduler and delivers results on the Android main
 * thread to one attached FailureCallback. Each call reports onRequestStart when subscribed and
 * routes success to onSuccess. Errors go to onFailure, except for enroll, whose errors go to
 * onEnrolError. Every subscription is kept in the inherited disposables. Attaching null clears
 * them, and results that arrive while no view is attached are dropped.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import com.brivotro.cris.mobile.client.entity.request.EnrollRequest;
import com.brivotro.cris.mobile.client.entity.request.EnrollVerificationRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.FailureCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EnrollPresenter extends BasePresenter {

    /**
     * The only receiver of results, and every callback checks it for null first.
     */
    private FailureCallback view;

    public EnrollPresenter(RestRepository service) {
        this.service = service;
    }

    public void attachView(FailureCallback objectCallback) {
        this.view = objectCallback;
        // Detaching with null clears all subscriptions, so requests still in flight stop
        // reporting.
        if (view == null) {
            disposables.clear();
        }
    }

    public void checkAccount(String accountId) {
        // Loading starts when the chain is subscribed, before any response arrives.
        Disposable subscription = service.checkAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignored -> this.showLoading())
                .subscribe(res -> {
                    // The null check covers a view detached between subscribing and the response.
                    if (view != null) {
                        view.onSuccess(res);
                    }
                }, throwable -> {
                    if (view != null) view.onFailure(throwable);
                });
        // Kept so that attachView(null) can clear it.
        disposables.add(subscription);
    }

    public void enroll(EnrollRequest request) {
        Disposable subscription = service.enrollAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignored -> this.showLoading())
                .subscribe(res -> {
                    if (view != null) {
                        view.onSuccess(res);
                    }
                }, throwable -> {
                    if (view != null) {
                        // Enrol failures go to onEnrolError, not onFailure.
                        view.onEnrolError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    public void verify(EnrollVerificationRequest param) {
        // Reports success and failure the same way as checkAccount, through onSuccess and
        // onFailure.
        Disposable subscription = service.requestVerification(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignored -> this.showLoading())
                .subscribe(res -> {
                    if (view != null) {
                        view.onSuccess(res);
                    }
                }, throwable -> {
                    if (view != null) view.onFailure(throwable);
                });
        disposables.add(subscription);
    }

    public void submitAccount(String account, String nickname) {
        // Sends the account and nickname; the result goes to onSuccess or onFailure.
        Disposable subscription = service.verifyEnroll(account, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ignored -> this.showLoading())
                .subscribe(res -> {
                    if (view != null) {
                        view.onSuccess(res);
                    }
                }, throwable -> {
                    if (view != null) view.onFailure(throwable);
                });
        disposables.add(subscription);
    }

    /**
     * Skips the loading signal when no view is attached.
     */
    private void showLoading() {
        if (view == null) return;
        view.onRequestStart();
    }
}
