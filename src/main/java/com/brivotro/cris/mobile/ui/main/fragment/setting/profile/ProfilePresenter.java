/*
 * Sends profile updates through the RestRepository and reports progress to an
 * UpdateProfileListener. register runs the call on the io scheduler and delivers results on the
 * Android main thread. Each callback checks the attached view, so results that arrive after
 * detaching are dropped. Each subscription goes into the inherited disposables, so
 * attachView(null) can cancel the ones still pending.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting.profile;

import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.UpdateProfileListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ProfilePresenter extends BasePresenter {
    /**
     * Null until attachView is called, and null again after detaching; every callback in register
     * checks it.
     */
    private UpdateProfileListener view;

    public ProfilePresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * doOnSubscribe reports the start before any result. Exactly one of the success or error
     * callbacks follows, unless the subscription is cleared first.
     */
    public void register(final RegisterRequest request) {
        Disposable disposable =
                service.updateProfile(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(s -> {
                            if(view!=null)
                                view.onProfileUpdateStart();
                        })
                        .subscribe(response -> {
                                    if(view!=null)
                                        view.onSuccess(response);
                                },
                                throwable -> {
                                    if(view!=null)
                                        view.onProfileUpdateError(throwable);
                                });
        // The subscription is tracked so that detaching the view cancels it.
        disposables.add(disposable);

    }

    public void attachView(UpdateProfileListener view) {
        this.view = view;
        // Detaching the view drops all pending requests
        if (this.view == null)
            disposables.clear();
    }
}
