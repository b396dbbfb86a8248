/*
 * updateLanguage sends the code on an io thread and reports the start, the answer and any error to
 * the attached view on the main thread. The callbacks read the view when they run, and a null view
 * passed to setView clears the inherited disposables, so a detached screen hears nothing.
 */
package unnamed;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the chosen app language ("en" or "ms") to the server. The view applies the language
 * itself once the answer arrives.
 */
public class LanguagePresenter extends BasePresenter {

    private ObjectResultCallback view;

    private final RequestManager requestManager;

    LanguagePresenter(RestRepository service, RequestManager requestManager) {
        this.service = service;
        this.requestManager = requestManager;
    }

    public void updateLanguage(String language) {
        Disposable disposable = service.updateLanguage(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onLoading();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        disposables.add(disposable);
    }

    public void setView(ObjectResultCallback view) {
        this.view = view;
        // Replacing one view with another keeps the pending call, and its answer then goes to the
        // new view.
        if (view == null)
            disposables.clear();
    }
}
