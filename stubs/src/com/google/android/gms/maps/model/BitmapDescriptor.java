/*
 * Stand-in for Google Play services' maps BitmapDescriptor: no Google Play services here; holds
 * the marker image so the app's code runs.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
