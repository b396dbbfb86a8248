/*
 * Stand-in for Google Play services' OnMapReadyCallback: no Google Play services here; MapView
 * calls it on the main looper once the map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
