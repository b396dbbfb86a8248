package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.Subscription;

/**
 * Loads highlights and reports start, result and error to the view while one is set.
 */
public class HighlightPresenter extends BasePresenter{
    private HighlightCallback view;

    public HighlightPresenter(RestRepository service){
        this.service = service;
    }

    /**
     * Passing null detaches the view and cancels pending requests.
     */
    public void setView(HighlightCallback callback){
        this.view = callback;
        if(view == null){
            disposables.clear();
        }
    }

    public void loadHighlights(boolean highlight){
        Subscription disposable = service.getHighlight(highlight).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe((subs) -> {
                    // Every callback rechecks the view, since setView(null) may have detached it.
                    // With no view the event is dropped.
                    if(view == null){

                    }else{
                        view.onHighlightLoadStart();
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
                        view.onHighlightError(throwable);
                    }
                });
        // Kept in disposables so that setView(null) can cancel it.
        disposables.add(disposable);
    }
}
