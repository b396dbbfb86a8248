package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicResultCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;

import unnamed.MainThreadScheduler;
import unnamed.Subscription;
import unnamed.IoScheduler;

/**
 * Two views share one subscription set. Detaching either view clears loads started for both.
 */
public class ProfilePresenter extends BasePresenter {

    private ProfileCallback profileView;
    private BasicResultCallback profileDetailView;

    public ProfilePresenter(RestRepository service) {
        this.service = service;
    }


    /**
     * Clears subscriptions but keeps both views attached.
     */
    public void clear() {
        disposables.clear();
    }

    public void attachProfileDetailView(BasicResultCallback profileDetailView) {
        this.profileDetailView = profileDetailView;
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
     * Null checks drop late results once profileView is detached.
     */
    public void loadProfile() {
        Subscription subscription = service.getProfile()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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
     * Runs service.logout() and reports only to profileDetailView's logout callbacks. It never
     * reports to profileView.
     */
    public void loadProfileDetail() {
        Subscription subscription = service.logout()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (profileDetailView != null) {
                        profileDetailView.onLogoutLoading();
                    }
                })
                .subscribe(logoutResponse -> {
                    if (profileDetailView != null) {
                        profileDetailView.onLogoutResult(logoutResponse);
                    }
                }, throwable -> {
                    if (profileDetailView != null) {
                        profileDetailView.onLogoutError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
