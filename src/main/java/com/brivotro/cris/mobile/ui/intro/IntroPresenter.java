/*
 * Links push-token registration and server auth to an AuthCallback view, usually IntroActivity.
 * registerTokenReceiver starts RegIntentService and listens for "TOKEN_RESPONSE" broadcasts. The
 * inner TokenReceiver passes the broadcast's "token" extra to callback.onMessage.
 * registerWithServer sends the AuthRequest on an IO thread, saves the returned token and app link,
 * and reports onAuthSuccess or onError on the main thread. setView must come before registration,
 * or the callbacks are dropped; setView(null) also clears pending subscriptions.
 */
package com.brivotro.cris.mobile.ui.intro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brivotro.cris.mobile.client.entity.request.AuthRequest;
import com.brivotro.cris.mobile.fcm.RegIntentService;
import com.brivotro.cris.mobile.ui.common.AuthCallback;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.utils.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RequestManager;

public class IntroPresenter extends BasePresenter {

    private AuthCallback callback;

    private TokenReceiver tokenReceiver;

    public class TokenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            // With no view attached, for example after setView(null), the token is dropped.
            if (callback != null)
                callback.onMessage(token);
        }
    }

    public void registerTokenReceiver(Activity context) {
        if (context != null) {
            RegIntentService.startRegistration(context, "token");
            IntentFilter intentFilter = new IntentFilter("TOKEN_RESPONSE");
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            // From Android 13, the receiver is registered as not exported, so broadcasts from
            // other apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(tokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(tokenReceiver, intentFilter);
            }

            if (callback !=null ) {
                callback.onReceive(tokenReceiver);
            }
        }
    }

    void unregisterTokenReceiver(Activity context) {
        try {
            // Failures such as unregistering a receiver that was never registered are only logged.
            context.unregisterReceiver(tokenReceiver);
        } catch (Exception e) {
            Logger.logWarning("", e.getMessage());
        }
    }

    IntroPresenter(RestRepository service, RequestManager helper) {
        this.service = service;
        // One receiver instance lives for the presenter's lifetime, so unregisterTokenReceiver
        // removes exactly the receiver that was registered.
        this.tokenReceiver = new TokenReceiver();
        this.helper = helper;
    }

    void registerWithServer(AuthRequest AuthRequest) {
        Disposable disposable = service.getToken(AuthRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    if (callback != null)
                        callback.onRequestStarted();
                })                .subscribe(
                        res -> {
                            // The token and app link are saved before the view is notified, so
                            // onAuthSuccess can rely on them.
                            helper.saveToken(res.getData().getToken());
                            helper.saveAppLink(res.getData().getAppLink());
                            if (callback != null)
                                callback.onAuthSuccess(res);
                        },
                        err -> {
                            if (callback != null)
                                callback.onError(err);
                        }
                );
        // Tracking the subscription lets setView(null) cancel a request that is still running.
        disposables.add(disposable);
    }

    public void setView(AuthCallback view) {
        this.callback = view;
        if (callback == null)
            disposables.clear();
    }
}
