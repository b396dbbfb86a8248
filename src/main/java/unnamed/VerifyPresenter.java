/*
 * Each request subscribes on the io scheduler and reports on the main thread to exactly one of
 * three listener fields, which are null-checked at each callback, so a detached listener simply
 * misses the answer. Every subscription joins the shared disposables set from BasePresenter.
 * Setting any of the three listeners to null clears that whole set, which also cancels requests
 * pending for the other two listeners. Views should attach before calling a request method, since
 * the start callback only reaches a listener that is already set.
 */
package unnamed;

import com.brivotro.cris.mobile.client.entity.request.ForgotPassRequest;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.client.entity.request.ResendVerificationRequest;
import com.brivotro.cris.mobile.client.entity.request.VerifyRegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.BasicResponseListener;
import com.brivotro.cris.mobile.ui.common.BasicResponseResultListener;
import com.brivotro.cris.mobile.ui.common.LoginCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Verification codes: checks a code sent by SMS (registration, forgotten password, phone change),
 * asks for a new one, and logs in with the secured key handed back after verification. Each kind
 * of answer goes to its own view; verification and login answers carry a code that tells the view
 * which request they belong to.
 */
public class VerifyPresenter extends BasePresenter {

    /**
     * Code of a verified registration.
     */
    public static final int CODE_VERIFIED = 1;

    /**
     * Code of a completed login.
     */
    public static final int CODE_LOGIN = 2;

    /**
     * Code of a verified forgotten-password request.
     */
    public static final int CODE_FORGOT = 3;

    /**
     * Receives the start, success and error calls of verifyRegister, login and
     * verifyForgotPassword.
     */
    private LoginCallback loginCallback;

    /**
     * Receives the start, success and error calls of resendVerification, resendAccountVerification
     * and forgotPassword.
     */
    private BasicResponseListener basicResponseListener;

    /**
     * Receives only the calls of verifyPhone.
     */
    private BasicResponseResultListener basicResponseResultListener;

    /**
     * Package-private, so it is built within this package; the service goes into the field
     * inherited from BasePresenter.
     */
    VerifyPresenter(RestRepository service) {
        this.service = service;
    }

    public void verifyRegister(VerifyRegisterRequest request) {
        // The answer reaches the view through onLoginSuccess with CODE_VERIFIED (1).
        sendLogin(service.verifyRegister(request), CODE_VERIFIED);
    }

    /**
     * Logs in with the e-mail and the secured key returned by the verification.
     */
    public void login(LoginRequest request) {
        // Answers arrive through onLoginSuccess with CODE_LOGIN (2), which separates them from
        // verifyRegister answers on the same callback.
        sendLogin(service.loginFast(request), CODE_LOGIN);
    }

    public void verifyForgotPassword(VerifyRegisterRequest request) {
        // Uses the same callback as sendLogin but reports through onSuccess with CODE_FORGOT (3)
        // rather than onLoginSuccess.
        Disposable disposable = service.verifyForgot(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (loginCallback != null)
                        loginCallback.onRequestStart();
                })
                .subscribe(
                        response -> {
                            if (loginCallback != null)
                                loginCallback.onSuccess(response, CODE_FORGOT);
                        },
                        throwable -> {
                            if (loginCallback != null)
                                loginCallback.onError(throwable);
                        });
        disposables.add(disposable);
    }

    /**
     * Confirms a changed phone number with the code sent to it.
     */
    public void verifyPhone(VerifyRegisterRequest request) {
        Disposable disposable = service.verifyProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // onComplete fires when the request is subscribed, before any answer;
                    // onRequestSuccess or onPhoneVerifyError follows later.
                    if (basicResponseResultListener != null)
                        basicResponseResultListener.onComplete();
                })
                .subscribe(
                        response -> {
                            if (basicResponseResultListener != null)
                                basicResponseResultListener.onRequestSuccess(response);
                        },
                        throwable -> {
                            // Errors go to onPhoneVerifyError, not a general error method.
                            if (basicResponseResultListener != null)
                                basicResponseResultListener.onPhoneVerifyError(throwable);
                        });
        disposables.add(disposable);
    }

    public void resendVerification(ResendVerificationRequest request) {
        sendResend(service.resendVerificationCode(request));
    }

    /**
     * Sends the code of an account that was never verified to the given phone number.
     */
    public void resendAccountVerification(ResendVerificationRequest request) {
        // Posts to the updatePhone endpoint, but the answer comes back through the same resend
        // callbacks as resendVerification.
        sendResend(service.updatePhone(request));
    }

    public void forgotPassword(ForgotPassRequest request) {
        // Also reported through the resend callbacks, so from the callback alone a view cannot
        // tell which of the three resend-style requests answered.
        sendResend(service.forgotPassword(request));
    }

    private void sendLogin(Observable<LoginResponse> call, int code) {
        // subscribeOn moves the network call off the main thread; observeOn makes the success and
        // error lambdas run on it, while doOnSubscribe runs on the thread that calls subscribe.
        Disposable disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (loginCallback != null)
                        loginCallback.onRequestStart();
                })
                .subscribe(
                        response -> {
                            if (loginCallback != null)
                                loginCallback.onLoginSuccess(response, code);
                        },
                        throwable -> {
                            if (loginCallback != null)
                                loginCallback.onError(throwable);
                        });
        // Adding to the shared set is what lets a null listener cancel this request through
        // disposables.clear().
        disposables.add(disposable);
    }

    private void sendResend(Observable<BasicResponse> call) {
        Disposable disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (basicResponseListener != null)
                        basicResponseListener.onResendStart();
                })
                .subscribe(
                        response -> {
                            if (basicResponseListener != null)
                                basicResponseListener.onResendSuccess(response);
                        },
                        throwable -> {
                            if (basicResponseListener != null)
                                basicResponseListener.onResendError(throwable);
                        });
        disposables.add(disposable);
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        // Passing null cancels every request this presenter still has pending, not just the login
        // ones.
        if (loginCallback == null)
            disposables.clear();
    }

    public void setBasicResponseListener(BasicResponseListener basicResponseListener) {
        this.basicResponseListener = basicResponseListener;
        if (basicResponseListener == null)
            disposables.clear();
    }

    public void setBasicResponseResultListener(BasicResponseResultListener basicResponseResultListener) {
        this.basicResponseResultListener = basicResponseResultListener;
        if (basicResponseResultListener == null)
            disposables.clear();
    }

    /**
     * Only sets the resend listener; passing null clears all pending requests, as
     * setBasicResponseListener does.
     */
    public void attachView(BasicResponseListener view) {
        setBasicResponseListener(view);
    }
}
