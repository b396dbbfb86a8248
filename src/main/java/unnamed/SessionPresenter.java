package unnamed;

import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicResponseCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registration: first the details are checked (answer code 20, then the PDPA is shown), then the
 * account is created and the code is sent by SMS (answer code 10, then the code is asked for).
 */
public class SessionPresenter extends BasePresenter {

    /**
     * Code of a created account.
     */
    public static final int CODE_REGISTERED = 10;

    /**
     * Code of checked registration details.
     */
    public static final int CODE_CHECKED = 20;

    private BasicResponseCallback view;

    SessionPresenter(RestRepository service) {
        this.service = service;
    }

    public void requestOtp(RegisterRequest request) {
        send(service.validateRegister(request), CODE_CHECKED);
    }

    public void register(RegisterRequest request) {
        send(service.register(request), CODE_REGISTERED);
    }

    private void send(Observable<BasicResponse> call, int code) {
        Disposable disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (view != null)
                        view.onRequestStart();
                })
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response, code);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable);
                        });
        disposables.add(disposable);
    }

    public void attachView(BasicResponseCallback view) {
        this.view = view;
        if (view == null)
            disposables.clear();
    }
}
