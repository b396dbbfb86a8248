/*
 * login and loginFast differ only in the server call. Both pass their Observable to send, which
 * subscribes on an io thread, reports back on the main thread, and tells the attached view about
 * the start, the LoginResponse or the error. Subscriptions join the inherited disposables, which
 * are cleared when attachView gets null.
 */
package unnamed;

import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs the user in, either with e-mail and password (login screen) or with e-mail and the stored
 * secured key after the pattern lock (main screen). The view stores the session itself.
 */
public class MainPresenter extends BasePresenter {

    private LoginView view;

    private final RequestManager requestManager;

    MainPresenter(RestRepository service, RequestManager requestManager) {
        this.service = service;
        this.requestManager = requestManager;
    }

    public void login(LoginRequest request) {
        send(service.login(request));
    }

    public void loginFast(LoginRequest request) {
        send(service.loginFast(request));
    }

    /**
     * The view field is read inside each callback, so the view attached when the answer arrives
     * receives it, and no view does after a null attach.
     */
    private void send(Observable<LoginResponse> call) {
        Disposable disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onLoginStarted();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onLoginSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        disposables.add(disposable);
    }

    public void attachView(LoginView view) {
        this.view = view;
        // A non-null view leaves pending logins running.
        if (view == null)
            disposables.clear();
    }
}
