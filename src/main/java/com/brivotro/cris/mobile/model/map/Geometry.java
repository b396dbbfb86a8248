package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

/**
 * The geometry object of a geocode or place detail result; only its location is read.
 */
public class Geometry {
    @SerializedName("location")
    private Coordinate location;

    public Geometry() {
    }

    public Coordinate getLocation() {
        return location;
    }
}
