/*
 * Serves two optional views from one presenter: loadProfile fetches the profile for a
 * ProfileCallback, and loadProfileDetail calls the repository's logout for a BasicResultCallback.
 * Both run on the io scheduler, report on the main thread and add their subscriptions to the
 * inherited disposables collection. clear() empties that collection without touching either view,
 * while attaching null to either view also clears it.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicResultCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter extends BasePresenter {

    private ProfileCallback profileView;
    private BasicResultCallback profileDetailView;

    public ProfilePresenter(RestRepository service) {
        this.service = service;
    }


    public void clear() {
        disposables.clear();
    }

    public void attachProfileDetailView(BasicResultCallback profileDetailView) {
        this.profileDetailView = profileDetailView;
        // Detaching the detail view also clears the subscriptions of loadProfile, since both loads
        // share one collection.
        if (profileDetailView == null) {

            disposables.clear();
        }
    }

    public void attachProfileView(ProfileCallback profileView) {
        this.profileView = profileView;
        if (profileView == null) {

            disposables.clear();
        }
    }

    /**
     * Each callback rereads profileView when it fires, so a result that arrives after the view is
     * set to null is dropped rather than delivered.
     */
    public void loadProfile() {
        Disposable subscription = service.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (profileView != null) {
                        profileView.onProfileLoading();
                    }
                })
                .subscribe(profileResponse -> {
                    if (profileView != null) {
                        profileView.onProfileLoaded(profileResponse);
                    }
                }, throwable -> {
                    if (profileView != null) {
                        profileView.onProfileError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Calls service.logout() rather than a profile endpoint. onComplete fires at subscribe time,
     * followed by either onSuccess with the logout response or onRequestError.
     */
    public void loadProfileDetail() {
        Disposable subscription = service.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (profileDetailView != null) {
                        profileDetailView.onComplete();
                    }
                })
                .subscribe(logoutResponse -> {
                    if (profileDetailView != null) {
                        profileDetailView.onSuccess(logoutResponse);
                    }
                }, throwable -> {
                    if (profileDetailView != null) {
                        profileDetailView.onRequestError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
