/*
 * Runs inbox network calls for a view that implements ObjectResultCallback. Each public load
 * method takes a call from the RestRepository, runs it on the io scheduler and delivers on the
 * Android main thread. It reports onLoading when the subscription starts, forwards the result or
 * error to the view, and adds the subscription to the shared disposables set. attachView must come
 * first: while no view is attached, loading, results and errors are dropped, and attaching null
 * clears every held subscription.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import com.brivotro.cris.mobile.client.entity.request.DeleteInboxRequest;
import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.common.RestRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InboxPresenter extends BasePresenter {

    /**
     * Null before attachView and after it is given null; every callback checks it, so a detached
     * screen receives nothing.
     */
    private ObjectResultCallback view;

    /**
     * Package-private, so instances come from InboxPresenterFactory or other code in this package.
     * The repository goes into the inherited service field that each load method uses.
     */
    InboxPresenter(RestRepository service) {
        this.service = service;
    }

    /**
     * Passes hasChanges straight to getInboxCategories; the response reaches the view unchanged
     * through onSuccess.
     */
    public void loadInbox(boolean hasChanges) {
        // The scheduler pair keeps the request off the main thread while the callbacks run on it.
        // doOnSubscribe fires startLoading as the call is set up, before any response.
        disposables.add(
                service.getInboxCategories(hasChanges)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> startLoading())
                        .subscribe(
                                response -> {
                                    // The view can be detached between subscription and delivery,
                                    // hence the check before each callback.
                                    if (view != null) {
                                        view.onSuccess(response);
                                    }
                                },
                                throwable -> {
                                    if (view != null) {
                                        view.onError(throwable);
                                    }
                                })
        );
    }

    /**
     * Sends the item id to getPaymentReceipt. InboxDetailActivity calls this for type id 5 entries
     * and acts only on a PayStatusResponse result.
     */
    public void loadInboxCategory(String itemId) {
        disposables.add(
                service.getPaymentReceipt(itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> startLoading())
                        .subscribe(
                                response -> {
                                    if (view != null) {
                                        view.onSuccess(response);
                                    }
                                },
                                throwable -> {
                                    if (view != null) {
                                        view.onError(throwable);
                                    }
                                })
        );
    }

    /**
     * Sends the request through readInbox and reports the outcome in the same way as the other
     * loaders.
     */
    public void archiveInbox(DeleteInboxRequest request) {
        disposables.add(
                service.readInbox(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> startLoading())
                        .subscribe(
                                response -> {
                                    if (view != null) {
                                        view.onSuccess(response);
                                    }
                                },
                                throwable -> {
                                    if (view != null) {
                                        view.onError(throwable);
                                    }
                                })
        );
    }

    /**
     * Passes the id to createSeamless; loading, success and error follow the same pattern as the
     * other loaders.
     */
    public void markRead(String id) {
        disposables.add(
                service.createSeamless(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> startLoading())
                        .subscribe(
                                response -> {
                                    if (view != null) {
                                        view.onSuccess(response);
                                    }
                                },
                                throwable -> {
                                    if (view != null) {
                                        view.onError(throwable);
                                    }
                                })
        );
    }

    /**
     * Sends the request to the repository's deleteInbox.
     */
    public void deleteInbox(DeleteInboxRequest request) {
        disposables.add(
                service.deleteInbox(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> startLoading())
                        .subscribe(
                                response -> {
                                    if (view != null) {
                                        view.onSuccess(response);
                                    }
                                },
                                throwable -> {
                                    if (view != null) {
                                        view.onError(throwable);
                                    }
                                })
        );
    }

    /**
     * page only decides whether loading is reported; the request itself is getInbox with no
     * arguments. Example: page 0 calls onLoading and page 2 does not, yet both forward the
     * response or error.
     */
    public void fetchPayStatus(final int page) {
        disposables.add(service.getInbox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Only the first page shows the loading indicator
                    if (page == 0) {
                        startLoading();
                    }
                })
                .subscribe(
                        response -> {
                            if (view != null) {
                                view.onSuccess(response);
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                view.onError(throwable);
                            }
                        }));
    }

    /**
     * Shared by every loader; with no view attached, nothing happens.
     */
    private void startLoading() {
        if (view == null) {
            return;
        }
        view.onLoading();
    }

    /**
     * Passing null detaches the view and clears the held subscriptions. A non-null view leaves
     * them running.
     */
    public void attachView(ObjectResultCallback view) {
        this.view = view;
        if (this.view == null) {
            disposables.clear();
        }
    }
}
