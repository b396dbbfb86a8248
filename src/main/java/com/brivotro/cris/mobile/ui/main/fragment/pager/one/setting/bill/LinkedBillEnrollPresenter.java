/*
 * Sends the linked-account update request and reports its progress to a
 * BasicResponseStatusListener. submitEnrollment runs updateProfile on the io scheduler and
 * delivers the results on the Android main thread, so the listener can touch views. Every callback
 * checks view for null first, and setView(null) clears the pending subscriptions.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import com.brivotro.cris.mobile.client.entity.request.EnrollRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicResponseStatusListener;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LinkedBillEnrollPresenter extends BasePresenter {

    /**
     * May be null; each callback is skipped when it is.
     */
    private BasicResponseStatusListener view;

    public LinkedBillEnrollPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * The id is passed to updateProfile together with the request.
     */
    public void submitEnrollment(int id, EnrollRequest request) {
        Disposable subscription =
                service.updateProfile(id, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(s -> {
                            if (view != null)
                                view.onComplete();
                        })
                        .subscribe(response -> {
                            if (view != null) {
                                view.onSuccess(response);
                            }
                        }, e -> {
                            if (view != null)
                                view.onError(e);
                        });
        // Kept so that setView(null) can dispose of it while it is still running.
        disposables.add(subscription);
    }

    public void setView(BasicResponseStatusListener view) {
        this.view = view;
        // Detaching the view also clears every pending request from this presenter.
        if (this.view == null) {
            disposables.clear();
        }
    }
}
