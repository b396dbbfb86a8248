/*
 * Drives a location fragment. Three repository lookups (boundaries, geocode and place detail), one
 * place submission and a cached read through ClientApi all deliver their results to the attached
 * view. Repository calls run on the io scheduler and report on the main thread. Every
 * subscription, the cached read included, goes into the inherited disposables collection. clear()
 * drops those subscriptions but keeps the view, while attachView(null) both detaches and clears.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.SilentCallback;
import com.brivotro.cris.mobile.ui.main.fragment.LocationChatFragment;

import java.util.Map;

import unnamed.ClientApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LocationChatPresenter extends BasePresenter {
    /**
     * Query source used only by loadCachedLocation; the other loads go through the inherited
     * service field.
     */
    private final ClientApi api;
    /**
     * Typed as SilentCallback, but every callback casts it to LocationChatFragment, so the
     * attached object must be that fragment or the callbacks throw ClassCastException when they
     * fire.
     */
    private SilentCallback view;

    // Every result goes to the fragment's onSuccess, so all loads in this class share one
    // delivery path.
    private void showResult(Object o) {
        if (view == null) return;
        ((LocationChatFragment) view).onSuccess(o);
    }

    /**
     * Each repository load runs this at subscribe time, so the fragment's onComplete is what
     * signals that a request has started.
     */
    private void showLoading() {
        if (view == null) return;
        ((LocationChatFragment) view).onComplete();
    }

    public LocationChatPresenter(RestRepository service, ClientApi api) {
        this.api = api;
        this.service = service;
    }


    public void clear() {
        disposables.clear();
    }

    public void attachView(SilentCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }

    }

    /**
     * The service loads here share one pattern: the loading callback fires on subscribe, the
     * result goes through showResult, and errors reach onError only while a view is
     * attached.
     */
    public void loadLocation(String autoCompleteResult) {
        Disposable subscription = service
                .getBoundaries(autoCompleteResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Hands tab and lngTextClient to getGeocode unchanged.
     */
    public void loadLocationRange(String tab, String lngTextClient) {
        Disposable subscription = service
                .getGeocode(tab, lngTextClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * getAutocompletePlaceDetail receives the params map exactly as passed; this presenter neither
     * copies nor checks it.
     */
    public void loadLocationByParams(Map<String, String> params) {
        Disposable subscription = service
                .getAutocompletePlaceDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Reads through ClientApi's query builder instead of the REST service. It fires no loading
     * callback and reports errors through useDefaultLocation rather than onError.
     */
    public void loadCachedLocation() {
        // The builder is prepared before build(). The query's execute takes the success and error
        // handlers directly and returns the Disposable that joins the shared collection.
        ClientApi.QueryBuilder queryBuilder = api.newQueryBuilder();
        queryBuilder.prepare();
        Disposable subscription = queryBuilder
                .build()
                .execute(this::showResult, throwable -> {
                    ((LocationChatFragment) view).useDefaultLocation(throwable);
                });
        disposables.add(subscription);
    }

    /**
     * Same pipeline as loadLocationByParams but against getAutocompletePlace, so a submission also
     * fires the loading hook and delivers through onSuccess.
     */
    public void submitLocation(Map<String, String> params) {
        Disposable subscription = service
                .getAutocompletePlace(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
