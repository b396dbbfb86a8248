/*
 * Loads press releases from RestRepository and pushes them to the attached view. The request runs
 * on the io scheduler, with results on the main thread. Each handler checks for a view and casts
 * it to PressReleaseFragment to call its methods. Subscriptions go into the inherited disposables,
 * so clearSubscriptions or attachView(null) can cancel them.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.QuietCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PressReleasePresenter extends BasePresenter {
    private QuietCallback view;

    PressReleasePresenter(RestRepository service) {
        this.service = service;
    }

    public void clearSubscriptions() {
        disposables.clear();
    }

    public void attachView(QuietCallback view) {
        this.view = view;

        // Passing null detaches the view and cancels outstanding loads.
        if (view == null) {
            disposables.clear();
        }
    }

    void loadPressReleases() {

        Disposable disposable = this.service.getPressRelease().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable1 -> {
                if (view != null) {
                    ((PressReleaseFragment) view).showListLoading();
                }
            })
            .subscribe(response -> {
                if (view != null) {
                    ((PressReleaseFragment) view).showPressReleases(response);
                }
            }, throwable -> {
                if (view != null) {
                    ((PressReleaseFragment) view).showError(throwable);
                }
            });
        // Tracked so that clearSubscriptions cancels it when the fragment stops.
        disposables.add(disposable);
    }
}
