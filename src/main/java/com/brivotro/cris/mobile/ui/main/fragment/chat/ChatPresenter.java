package com.brivotro.cris.mobile.ui.main.fragment.chat;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ChatCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import java.util.List;
import java.util.Map;

import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.MultipartBody;
import unnamed.RequestBody;
import unnamed.Subscription;

/**
 * Sends a chat request and reports start, reply or error to the attached view.
 */
public class ChatPresenter extends BasePresenter {
    private ChatCallback view;

    public ChatPresenter(RestRepository service) { this.service = service;}

    public void detachView() {
        disposables.a();
    }

    /**
     * Attaching null runs the same cleanup as detachView.
     */
    public void attachView(ChatCallback chatView) {
        view = chatView;
        if (view == null) {
            disposables.a();
        }
    }

    public void sendChat(Map<String, RequestBody> map,
                         List<MultipartBody.Part> fileList) {
        // The request runs on the IO scheduler and the callbacks on the main thread, so view
        // methods run on the UI thread.
        final Subscription disposable =
                service.requestChat(map, fileList)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainThreadScheduler.get())
                        .doOnSubscribe(disposable1 -> {
                            // view is null when nothing is attached or attachView(null) was
                            // called, so every callback checks it.
                            if (view != null)
                                view.onStart();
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
        // The subscription goes into disposables, the same holder that detachView acts on.
        disposables.c(disposable);
    }
}
