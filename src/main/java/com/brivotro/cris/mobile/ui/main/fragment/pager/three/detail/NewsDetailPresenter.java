/*
 * Loads one news item by id for a view callback. The request runs on an io thread and delivers on
 * the main thread. Each callback is skipped while no view is attached. Calling setView(null)
 * clears the shared disposables, which cancels pending loads. Call setView before loadNews, or
 * onLoadStarted is dropped.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.NewsDetailCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class NewsDetailPresenter extends BasePresenter {

    private NewsDetailCallback view;

    NewsDetailPresenter(RestRepository s) {
        this.service = s;
    }

    public void setView(NewsDetailCallback view) {
        this.view = view;
        if (this.view == null) {
            // Detaching clears every tracked subscription, so no result arrives after the view is
            // gone.
            this.disposables.clear();
        }
    }

    void loadNews(String id) {
        Disposable subscription = service.getNewsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (NewsDetailPresenter.this.view != null) {
                        NewsDetailPresenter.this.view.onLoadStarted();
                    }
                }).subscribe(s -> {
                    if (NewsDetailPresenter.this.view != null) {
                        NewsDetailPresenter.this.view.onNewsDetailLoaded(s);
                    }
                }, throwable -> {
                    if (NewsDetailPresenter.this.view != null) {
                        NewsDetailPresenter.this.view.onError(throwable);
                    }
                });

        // Tracked so that setView(null) can cancel it.
        this.disposables.add(subscription);
    }
}
