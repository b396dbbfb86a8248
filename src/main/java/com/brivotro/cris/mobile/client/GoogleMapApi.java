/*
 * Declares Retrofit GET calls to the Google Maps Place Autocomplete, Place Details and Geocoding
 * JSON endpoints, each returning an RxJava Observable of the parsed response, with paths resolved
 * against the Retrofit base URL.
 */
package com.brivotro.cris.mobile.client;

import com.brivotro.cris.mobile.model.map.Geocode;
import com.brivotro.cris.mobile.model.map.GooglePlace;
import com.brivotro.cris.mobile.model.map.GooglePlaceDetailResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface GoogleMapApi {

    /**
     * Every map entry becomes a query parameter, and Retrofit rejects a null key or value in a
     * QueryMap.
     */
    @GET("maps/api/place/autocomplete/json")
    Observable<GooglePlace> getAutocompletePlaceJson(@QueryMap Map<String, String> options);

    @GET("maps/api/place/details/json")
    Observable<GooglePlaceDetailResult> getAutocompletePlaceDetailJson(@QueryMap Map<String, String> options);

    @GET("maps/api/geocode/json")
    Observable<Geocode> getGeocodeJson(@Query("latlng") String latlng, @Query("key") String key);
}
