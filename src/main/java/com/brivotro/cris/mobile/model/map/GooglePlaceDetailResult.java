/*
 * Maps the JSON keys "status" and "result" through Gson. "result" is stored in the
 * googlePlaceDetail field, so the Java name differs from the JSON key.
 */
package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceDetailResult {
    @SerializedName("status")
    private String status;
    @SerializedName("result")
    private GooglePlaceDetail googlePlaceDetail;

    public GooglePlaceDetailResult () {
    }

    public GooglePlaceDetail getGooglePlaceDetail() {
        return googlePlaceDetail;
    }

    public String getStatus() {
        return status;
    }
}
