/*
 * Sends a chat request built from multipart text parts and files through the repository, and
 * routes the result to the attached ChatCallback. attachView stores the view that sendChat's
 * callbacks read when a result arrives, so passing null both clears the stored subscriptions and
 * silences later callbacks. sendChat runs the request on the IO scheduler and delivers results on
 * the Android main thread. It adds each subscription to the inherited disposables so that
 * detachView can clear them together.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ChatCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.disposables.Disposable;

public class ChatPresenter extends BasePresenter {
    private ChatCallback view;

    public ChatPresenter(RestRepository service) { this.service = service;}

    public void detachView() {
        disposables.clear();
    }

    public void attachView(ChatCallback chatView) {
        view = chatView;
        if (view == null) {
            disposables.clear();
        }
    }

    public void sendChat(Map<String, RequestBody> map,
                         List<MultipartBody.Part> fileList) {
        final Disposable disposable =
                service.requestChat(map, fileList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> {
                            // Runs once at subscription, before any response arrives, so the
                            // loading state shows first.
                            if (view != null)
                                view.showLoading();
                        })
                        .subscribe(
                                response -> {
                                    if (view != null)
                                        view.onChatReceived(response);
                                },
                                error -> {
                                    if (view != null)
                                        view.onError(error);
                                });
        disposables.add(disposable);
    }
}
