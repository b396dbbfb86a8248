/*
 * Runs the bill, bank and payment requests of the pay screens through the injected RestRepository
 * and reports each one to one ResultCallback view. Every method follows the same path: the request
 * runs on the io scheduler, the result comes back on the Android main thread, the view gets
 * onRequestStart when the chain is subscribed, and then onSuccess or onError. Each subscription
 * goes into the inherited disposables, and setView(null) clears them. That stops pending requests,
 * so a detached view gets no callbacks.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// Each request reports its errors together with its own request type code.
public class PayBillPresenter extends BasePresenter {
    /**
     * May be null at any time, so every callback checks it before use.
     */
    private ResultCallback view;

    PayBillPresenter(RestRepository service) {
        this.service = service;
    }

    private void showLoading(){
        if (view == null)
            return;
        view.onRequestStart();
    }

    /**
     * Passing null both detaches the view and cancels all running requests; passing a non-null
     * view does not restart them.
     */
    public void setView(ResultCallback view) {
        this.view = view;
        if (view == null)
            disposables.clear();
    }

    /**
     * Error code 1.
     */
    public void loadBank(){
        Disposable subscription = service.getBanks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 1);
                        }
                );
        // Storing the subscription lets setView(null) cancel it.
        disposables.add(subscription);
    }

    /**
     * Error code 0; page is passed straight to getAccount.
     */
    public void loadBill(int page){
        Disposable subscription = service.getAccount(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 0);
                        }
                );
        disposables.add(subscription);
    }

    /**
     * Error code 3.
     */
    public void submitPayment(PaymentRequest request) {
        Disposable subscription = service.payBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 3);
                        }
                );
        disposables.add(subscription);
    }

    /**
     * Error code 4, shared with loadBillDetail, so onError cannot tell these two requests apart by
     * code.
     */
    public void loadBillByAccount(String acc) {
        Disposable subscription = service.getAccountInfo(acc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 4);
                        }
                );
        disposables.add(subscription);
    }

    /**
     * Despite the name, this calls getPaymentStatus with the id and reference number; errors carry
     * code 5.
     */
    public void payBill(String id, String referenceNo) {
        Disposable subscription = service.getPaymentStatus(id, referenceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 5);
                        }
                );
        disposables.add(subscription);
    }

    /**
     * Calls getFPXStatus; errors carry code 6.
     */
    public void loadPaymentHistory() {
        Disposable subscription = service.getFPXStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 6);
                        }
                );
        disposables.add(subscription);
    }

    /**
     * Calls getCurrentBill; errors carry code 4, the same code as loadBillByAccount.
     */
    public void loadBillDetail(String accountNo) {
        Disposable subscription = service.getCurrentBill(accountNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 4);
                        }
                );
        disposables.add(subscription);

    }

    /**
     * Calls getTnC; errors carry code 2.
     */
    public void loadCategories() {
        Disposable subscription = service.getTnC()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription1 -> showLoading())
                .subscribe(
                        response -> {
                            if (view != null)
                                view.onSuccess(response);
                        },
                        throwable -> {
                            if (view != null)
                                view.onError(throwable, 2);
                        }
                );
        disposables.add(subscription);
    }
}
