/*
 * Runs three REST calls, for accounts, profile and revoke, and reports each to its own optional
 * callback view. Each load runs its request on the RxJava io scheduler and delivers results on the
 * Android main thread. It adds its Disposable to the one disposables collection inherited from
 * BasePresenter. Views are set through the attach methods, and passing null detaches that view and
 * clears the shared collection, which also drops requests started for the other two views.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.client.entity.request.RevokeRequest;
import com.brivotro.cris.mobile.ui.common.RevokeResponseListener;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.AccountsCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountsPresenter extends BasePresenter {

    /**
     * Each view field may be null, and every callback reads its field when it fires, so a view
     * attached after a load started still receives that load's result.
     */
    private AccountsCallback accountsView;
    private ProfileCallback profileView;
    private RevokeResponseListener revokeView;

    public AccountsPresenter(RestRepository service) {
        this.service = service;
    }

    public void loadAccounts() {
        // The loading callback sits in doOnSubscribe, so it runs on the calling thread as soon as
        // subscribe is reached, before the io request is issued. The success and error callbacks
        // run on the main thread.
        Disposable subscription = service.getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (accountsView != null) {
                        accountsView.onAccountsLoading();
                    }
                })
                .subscribe(response -> {
                    if (accountsView != null) {
                        accountsView.onAccountsLoaded(response);
                    }
                }, throwable -> {
                    if (accountsView != null) {
                        accountsView.onAccountsError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * The revoke view's onComplete is the callback that fires at subscribe time, before the
     * request runs; onSuccess or onError follows later on the main thread.
     */
    public void revokeAccount(RevokeRequest revokeRequest) {
        Disposable subscription = service.revokeAccount(revokeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> {
                    if (revokeView != null) {
                        revokeView.onComplete();
                    }
                })
                .subscribe(response -> {
                    if (revokeView != null) {
                        revokeView.onSuccess(response);
                    }
                }, throwable -> {
                    if (revokeView != null) {
                        revokeView.onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    public void attachRevokeView(RevokeResponseListener revokeView) {
        this.revokeView = revokeView;
        // Null means detach. All three attach methods clear the same collection, so detaching any
        // single view clears the subscriptions of every load in this presenter.
        if (revokeView == null) {
            disposables.clear();
        }
    }

    public void attachAccountsView(AccountsCallback accountsView) {
        this.accountsView = accountsView;
        if (accountsView == null) {
            disposables.clear();
        }
    }

    public void attachProfileView(ProfileCallback profileView) {
        this.profileView = profileView;
        if (profileView == null) {
            disposables.clear();
        }
    }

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
}
