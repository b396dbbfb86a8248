/*
 * Stand-in for Google Play services' maps Marker: no Google Play services here; keeps the
 * marker's state so the app's code runs.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker placed on a GoogleMap. remove() takes it off the map's list of markers.
 */
public final class Marker {

    private final String id;
    private final List<Marker> owner;
    private final LatLng position;
    private final float anchorU;
    private final float anchorV;
    private final float zIndex;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Made by GoogleMap.addMarker, which passes its own list of markers as owner.
     */
    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("Position is required in MarkerOptions.");
        }
        this.id = id;
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * No info window is drawn here; the call is accepted and does nothing.
     */
    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
