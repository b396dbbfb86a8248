/*
 * Stand-in for Google Play services' maps BitmapDescriptorFactory: no Google Play services here;
 * wraps a Bitmap so the app's code runs.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
