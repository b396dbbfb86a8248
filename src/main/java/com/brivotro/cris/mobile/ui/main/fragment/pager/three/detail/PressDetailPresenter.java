/*
 * Fetches a press release by id and reports progress, result or error to an attached
 * PressDetailCallback. Work runs on an io thread and results arrive on the main thread. Every
 * callback is ignored while the view is null. Detaching with setView(null) clears the shared
 * disposables and so cancels in-flight requests. The view must be set before loadPressDetail for
 * the start callback to reach it.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.PressDetailCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PressDetailPresenter extends BasePresenter {

    private PressDetailCallback view;

    PressDetailPresenter(RestRepository s) {
        this.service = s;
    }

    public void setView(PressDetailCallback view) {
        this.view = view;
        if (this.view == null) {
            this.disposables.clear();
        }
    }

    void loadPressDetail(String id) {
        // An error ends the stream and goes to onError. Success delivers the single response once.
        Disposable subscription = service.getPressReleaseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (PressDetailPresenter.this.view != null) {
                        PressDetailPresenter.this.view.onLoadStarted();
                    }
                }).subscribe(s -> {
                    if (PressDetailPresenter.this.view != null) {
                        PressDetailPresenter.this.view.onPressDetailLoaded(s);
                    }
                }, throwable -> {
                    if (PressDetailPresenter.this.view != null) {
                        PressDetailPresenter.this.view.onError(throwable);
                    }
                });

        // Kept so that detaching the view disposes it.
        this.disposables.add(subscription);
    }
}
