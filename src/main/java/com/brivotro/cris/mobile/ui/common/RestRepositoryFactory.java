package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.brivotro.cris.mobile.client.RestApi;

import unnamed.El;
import unnamed.xd;

/**
 * Each get() builds a new RestRepository, pulling both clients from their providers at that moment
 * rather than caching them.
 */
public final class RestRepositoryFactory implements xd {
    private final El<RestApi> restApiProvider;

    private final El<GoogleMapApi> googleMapApiProvider;

    public RestRepositoryFactory(El<RestApi> restApiProvider, El<GoogleMapApi> googleMapApiProvider) {
        this.restApiProvider = restApiProvider;
        this.googleMapApiProvider = googleMapApiProvider;
    }

    @Override
    public Object get() {
        return new RestRepository(restApiProvider.get(), googleMapApiProvider.get());
    }
}
