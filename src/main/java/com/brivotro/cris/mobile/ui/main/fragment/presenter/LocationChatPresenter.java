package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import android.location.Location;

import com.brivotro.cris.mobile.ui.common.BasePresenter;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.SilentCallback;
import com.brivotro.cris.mobile.ui.main.fragment.LocationChatFragment;

import java.util.Map;

import unnamed.ClientApi;
import unnamed.MainThreadScheduler;
import unnamed.Subscription;
import unnamed.IoScheduler;

/**
 * Presenter for LocationChatFragment. The view is held as SilentCallback, but every callback casts
 * it to LocationChatFragment. Passing anything other than that fragment or null to attachView
 * fails with ClassCastException on the first callback.
 */
public class LocationChatPresenter extends BasePresenter {
    private final ClientApi api;
    private SilentCallback view;

    // A Location goes to its own fragment callback, any other result to the generic one
    private void showResult(Object o) {
        // A result that arrives after the view was detached is dropped.
        if (view == null) return;
        final Object obj = o;
        // A Location goes to onLocationLoaded and anything else to onResultLoaded, so all loads in
        // this class share one delivery path.
        if (obj instanceof Location) {
            ((LocationChatFragment) view).onLocationLoaded((Location) obj);
        } else {
            ((LocationChatFragment) view).onResultLoaded(obj);
        }
    }

    private void showLoading() {
        if (view == null) return;
        ((LocationChatFragment) view).onLocationLoading();
    }

    public LocationChatPresenter(RestRepository service, ClientApi api) {
        this.api = api;
        this.service = service;
    }


    /**
     * Clears tracked subscriptions but leaves the view attached, unlike attachView(null).
     */
    public void clear() {
        disposables.clear();
    }

    /**
     * Passing null detaches the view and also clears every subscription this presenter tracks.
     */
    public void attachView(SilentCallback view) {
        this.view = view;
        if (view == null) {

            disposables.clear();
        }

    }

    /**
     * The service loads here share one pattern: the loading callback fires on subscribe, the
     * result goes through showResult, and errors reach onLocationError only while a view is
     * attached.
     */
    public void loadLocation(String autoCompleteResult) {
        Subscription subscription = service
                .getBoundaries(autoCompleteResult)
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onLocationError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    public void loadLocationRange(String tab, String lngTextClient) {
        Subscription subscription = service
                .getGeocode(tab, lngTextClient)
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onLocationError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    public void loadLocationByParams(Map<String, String> params) {
        Subscription subscription = service
                .getAutocompletePlaceDetail(params)
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onLocationError(throwable);
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Reads through ClientApi's query builder instead of the REST service. It fires no loading
     * callback and reports errors through onLocationQueryError rather than onLocationError.
     */
    public void loadCachedLocation() {
        ClientApi.QueryBuilder queryBuilder = api.newQueryBuilder();
        queryBuilder.prepare();
        Subscription subscription = queryBuilder
                .build()
                .execute(this::showResult, throwable -> {
                    ((LocationChatFragment) view).onLocationQueryError(throwable);
                });
        disposables.add(subscription);
    }

    public void submitLocation(Map<String, String> params) {
        Subscription subscription = service
                .getAutocompletePlace(params)
                .doOnSubscribe(subscription2 -> showLoading())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::showResult, throwable -> {
                    if (view != null) {
                        ((LocationChatFragment) view).onLocationError(throwable);
                    }
                });
        disposables.add(subscription);
    }
}
