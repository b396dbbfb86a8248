/*
 * Fetches news posts or tips from RestRepository and delivers them to a NewsCallback. Both load
 * methods run the request on the io scheduler, move results to the main thread, and notify the
 * view when subscribing, on success and on failure. Each subscription is kept in the inherited
 * disposables, so onStart or attachView(null) can cancel pending work. Every handler checks the
 * view field for null first.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.NewsCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FeedsPresenter extends BasePresenter {
    /**
     * The current callback; attachView sets it and each load's handlers read it.
     */
    private NewsCallback view;

    FeedsPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * Cancels every tracked request; the fragments call this from onStop.
     */
    public void onStart() {
        disposables.clear();
    }

    public void attachView(NewsCallback view) {
        this.view = view;

        // Detaching with null also drops pending requests, since their results would have no view
        // to reach.
        if (view == null) {
            disposables.clear();
        }
    }

    void loadFeeds() {

        // The request runs on the io scheduler, while observeOn moves every result to the main
        // thread, where the view updates its widgets.
        Disposable disposable = this.service.getFeeds().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable1 -> {
                if (view != null) {
                    view.onLoadStarted();
                }
            })
            .subscribe(newsResponse -> {
                if (view != null) {
                    view.onNewsLoaded(newsResponse);
                }
            }, throwable -> {
                if (view != null) {
                    view.onError(throwable);
                }
            });

        // Tracked so that a later clear cancels it; two loadFeeds calls keep both requests live,
        // and each one reports to the view.
        disposables.add(disposable);
    }

    void loadTips() {

        // Same pipeline as loadFeeds but against getTips; results still arrive through
        // onNewsLoaded, so one NewsCallback serves both lists.
        Disposable disposable = this.service.getTips().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable1 -> {
                if (view != null) {
                    view.onLoadStarted();
                }
            })
            .subscribe(newsResponse -> {
                if (view != null) {
                    view.onNewsLoaded(newsResponse);
                }
            }, throwable -> {
                if (view != null) {
                    view.onError(throwable);
                }
            });

        disposables.add(disposable);
    }
}
