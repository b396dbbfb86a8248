/*
 * Fetches highlights through RestRepository.getHighlight and reports start, result and failure to
 * a HighlightCallback. The request runs on io and results are observed on the main thread. Each
 * callback does nothing while no view is attached. setView(null) clears the tracked subscriptions,
 * so a detached screen stops receiving replies.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HighlightPresenter extends BasePresenter{
    private HighlightCallback view;

    public HighlightPresenter(RestRepository service){
        this.service = service;
    }

    /**
     * Null detaches the view and also clears every tracked subscription.
     */
    public void setView(HighlightCallback callback){
        this.view = callback;
        if(view == null){
            disposables.clear();
        }
    }

    public void loadHighlights(boolean highlight){
        // The flag is forwarded to getHighlight as it is.
        Disposable disposable = service.getHighlight(highlight).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((subs) -> {
                    // onLoadingStarted fires on the caller's thread at subscription, before the
                    // request starts on io.
                    if(view == null){

                    }else{
                        view.onLoadingStarted();
                    }
                })
                .subscribe(highlightResponse -> {
                    if(view == null){

                    }else{
                        view.onHighlightLoaded(highlightResponse);
                    }
                }, throwable -> {
                    if(view == null){

                    }else{
                        view.onError(throwable);
                    }
                });
        // Tracked so that setView(null) can drop the request.
        disposables.add(disposable);
    }
}
