/*
 * Fetches complaint, enquiry and reconnection data from RestRepository and hands each reply to one
 * GenericCallback view. Every load method follows the same path. The request runs on the io
 * scheduler, and onLoadStart is raised when the chain is subscribed. The reply is observed on the
 * Android main thread and goes to onSuccess or onLoadError. Each subscription is added to the base
 * class's disposables, which setView(null) clears, so a caller attaches a view before loading and
 * detaches it when the screen goes away.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.GenericCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ComplaintListPresenter extends BasePresenter {
    /**
     * May become null at any time, so every callback checks it; a reply can arrive after the view
     * was detached.
     */
    private GenericCallback view;

    /**
     * Package-private, so instances come from ComplaintListPresenter_Factory in this package; the
     * repository becomes the base class's service.
     */
    ComplaintListPresenter(RestRepository repo) {
        service = repo;
    }

    /**
     * Called from doOnSubscribe, so it runs on the thread that called the load method, before the
     * request starts on io.
     */
    private void showLoading() {
        if (view == null) {
            return;
        }
        view.onLoadStart();
    }

    public void setView(GenericCallback callback) {
        this.view = callback;
        // Passing null both detaches the view and clears every tracked subscription, so pending
        // requests no longer report anywhere.
        if (callback == null) {
            disposables.clear();
        }
    }

    /**
     * Fetches one complaint's detail by reference. The reply goes to onSuccess as it is, so the
     * view must tell response types apart itself.
     */
    public void loadDetail(String reference) {
        Disposable disposable = service.getComplaintDetail(reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subs -> this.showLoading())
                .subscribe(response -> {
                    if(view != null) {
                        view.onSuccess(response);
                    }
                }, error -> {
                    if(view != null) {
                        view.onLoadError(error);
                    }
                });

        // Tracked so that setView(null) can drop it; untracked, the request would outlive the
        // view.
        disposables.add(disposable);
    }

    /**
     * Sends the rating and review comment for ticketNumber through rateComplaint, and the view
     * receives that rating reply.
     */
    public void loadComplaints(String ticketNumber, int rating, String reviewComment) {
        Disposable disposable = service.rateComplaint(ticketNumber, rating, reviewComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subs -> this.showLoading())
                .subscribe(response -> {
                    if(view != null) {
                        view.onSuccess(response);
                    }
                }, error -> {
                    if(view != null) {
                        view.onLoadError(error);
                    }
                });

        disposables.add(disposable);
    }

    /**
     * Requests e-bill enquiry detail for imiNumber through getEBillEnquiryDetail, using the same
     * threading and callbacks as the other loads.
     */
    public void loadEnquiries(String imiNumber){
        Disposable disposable = service.getEBillEnquiryDetail(imiNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subs -> this.showLoading())
                .subscribe(response -> {
                    if(view != null) {
                        view.onSuccess(response);
                    }
                }, error -> {
                    if(view != null) {
                        view.onLoadError(error);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Loads enquiry detail for the reference through getEnquiryDetail.
     */
    public void loadReconnections(String reference){
        Disposable disposable = service.getEnquiryDetail(reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subs -> this.showLoading())
                .subscribe(response -> {
                    if(view != null) {
                        view.onSuccess(response);
                    }
                }, error -> {
                    if(view != null) {
                        view.onLoadError(error);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Loads reconnection detail for the reference through getReconnectionDetail; its reply shares
     * onSuccess with every other load here.
     */
    public void loadHighlights(String reference){
        Disposable disposable = service.getReconnectionDetail(reference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subs -> this.showLoading())
                .subscribe(response -> {
                    if(view != null) {
                        view.onSuccess(response);
                    }
                }, error -> {
                    if(view != null) {
                        view.onLoadError(error);
                    }
                });
        disposables.add(disposable);
    }
}
