/*
 * Stand-in for Google Play services' maps Polygon: no Google Play services here; keeps the
 * polygon's state so the app's code runs.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon on a GoogleMap. It copies the options' points when made, so later changes to the
 * options don't move it.
 */
public final class Polygon {

    private final List<LatLng> points;
    private boolean clickable;

    /**
     * Made by GoogleMap.addPolygon.
     */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.points);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
