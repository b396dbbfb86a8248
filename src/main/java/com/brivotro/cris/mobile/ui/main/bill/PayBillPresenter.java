package com.brivotro.cris.mobile.ui.main.bill;

import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.ResultCallback;

import unnamed.MainThreadScheduler;
import unnamed.Subscription;
import unnamed.IoScheduler;

// Each request reports its errors together with its own request type code.
public class PayBillPresenter extends BasePresenter {
    private ResultCallback view;

    PayBillPresenter(RestRepository service) {
        this.service = service;
    }

    private void showLoading(){
        if (view == null)
            return;
        view.onStart();
    }

    public void setView(ResultCallback view) {
        this.view = view;
        if (view == null)
            disposables.clear();
    }

    public void loadBank(){
        Subscription subscription = service.getBanks()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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
        disposables.add(subscription);
    }

    public void loadBill(int page){
        Subscription subscription = service.getAccount(page)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void submitPayment(PaymentRequest request) {
        Subscription subscription = service.payBill(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void loadBillByAccount(String acc) {
        Subscription subscription = service.getAccountInfo(acc)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void payBill(String id, String referenceNo) {
        Subscription subscription = service.getPaymentStatus(id, referenceNo)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void loadPaymentHistory() {
        Subscription subscription = service.getFpxStatus()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void loadBillDetail(String accountNo) {
        Subscription subscription = service.getCurrentBill(accountNo)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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

    public void loadCategories() {
        Subscription subscription = service.getTnC()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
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
