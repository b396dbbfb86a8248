/*
 * Holds a formatted address, its address components and its geometry, filled by Gson from the JSON
 * keys named in the SerializedName annotations; a key missing from the JSON leaves its field null.
 */
package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One geocode result, or the result of a place detail call.
 */
public class GooglePlaceDetail {
    @SerializedName("formatted_address")
    private String formatted_address;
    @SerializedName("address_components")
    private List<AddressComponents> address_components;
    @SerializedName("geometry")
    private Geometry geometry;

    public GooglePlaceDetail() {
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public List<AddressComponents> getAddress_components() {
        return address_components;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
