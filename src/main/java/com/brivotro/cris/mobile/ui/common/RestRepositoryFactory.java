/*
 * Dagger factory that builds a RestRepository from two providers. Each get() asks both providers
 * for a value and returns a new instance without caching it. Because Factory is used raw, get()
 * returns Object.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.brivotro.cris.mobile.client.RestApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RestRepositoryFactory implements Factory {
    private final Provider<RestApi> restApiProvider;

    private final Provider<GoogleMapApi> googleMapApiProvider;

    public RestRepositoryFactory(Provider<RestApi> restApiProvider, Provider<GoogleMapApi> googleMapApiProvider) {
        this.restApiProvider = restApiProvider;
        this.googleMapApiProvider = googleMapApiProvider;
    }

    @Override
    public Object get() {
        return new RestRepository(restApiProvider.get(), googleMapApiProvider.get());
    }
}
