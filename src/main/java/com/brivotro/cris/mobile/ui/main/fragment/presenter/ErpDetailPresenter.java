/*
 * Loads ERP detail for a service reference through getErpServiceWaterId and delivers the result to
 * an ErpDetailCallback. The request runs on the io scheduler and the reply is observed on the main
 * thread. Its subscription is tracked so that setView(null) can clear it. No loading callback is
 * raised.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ErpDetailCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ErpDetailPresenter extends BasePresenter{
    /**
     * May be null; the success callback checks it because a reply can arrive after detaching.
     */
    private ErpDetailCallback view;

    public ErpDetailPresenter(RestRepository service){
        this.service = service;
    }

    /**
     * Null detaches and clears tracked subscriptions; a non-null view leaves running requests
     * alone.
     */
    public void setView(ErpDetailCallback callback){
        this.view = callback;
        if(view == null){
            disposables.clear();
        }
    }

    /**
     * The view hears only of success, and only while one is attached; an error goes to
     * handleError.
     */
    public void loadErpDetail(String serviceReference){
        Disposable disposable = service.getErpServiceWaterId(serviceReference).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((subs) -> {
                })
                .subscribe(erpDetailResponse -> {
                    if(view != null){
                        view.onErpDetailLoaded(erpDetailResponse);
                    }
                }, throwable -> {
                    handleError(throwable);
                });
        disposables.add(disposable);
    }

    // Errors are not passed on to the view.
    private void handleError(Throwable t){
    }
}
