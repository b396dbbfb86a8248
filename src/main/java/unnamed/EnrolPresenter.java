/*
 * Both calls follow one pattern: the request runs on an io thread, results come back on the main
 * thread, and each step reports to the view if one is attached. Each subscription joins the
 * inherited disposables, which setView clears when the view is set to null, so answers stop
 * reaching a screen once it detaches.
 */
package unnamed;

import com.brivotro.cris.mobile.client.entity.request.AcceptPdpaRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.PdpaCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the PDPA text and sends the user's answer to it.
 */
public class EnrolPresenter extends BasePresenter {

    private PdpaCallback view;

    EnrolPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * A null key loads the general PDPA text.
     */
    public void loadPdpa(String key) {
        // The view is read when each callback runs, not when the call starts, so a view detached
        // in the meantime receives nothing.
        Disposable disposable = service.getPdpa(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onRequestStarted();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onPdpaLoaded(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        disposables.add(disposable);
    }

    public void acceptPdpa(AcceptPdpaRequest request) {
        Disposable disposable = service.acceptPdpa(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onRequestStarted();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onAcceptPdpa(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        disposables.add(disposable);
    }

    public void setView(PdpaCallback view) {
        this.view = view;
        // Only a null view clears; swapping one view for another keeps pending loads and
        // acceptances, whose results then go to the new view.
        if (view == null)
            disposables.clear();
    }

    /**
     * Same as setView, so a null argument detaches and clears too.
     */
    public void attachView(PdpaCallback view) {
        setView(view);
    }
}
