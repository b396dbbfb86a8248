/*
 * Stand-in for Google Play services' MapView: no Google Play services here; a plain FrameLayout
 * that keeps one GoogleMap's state so the app's code runs. It draws no map tiles.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a child view tagged "GoogleWatermark" in its bottom-left corner, where the map's logo
 * would be. getMapAsync hands back the same GoogleMap every time, on the main looper, never
 * inside the call; after onDestroy no pending map callback runs.
 */
public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(229, 227, 223));
        View watermark = new View(context);
        watermark.setTag("GoogleWatermark");
        watermark.setBackgroundColor(Color.GRAY);
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams((int) (60 * density), (int) (20 * density),
                Gravity.BOTTOM | Gravity.START);
        addView(watermark, params);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (map != null) {
            map.cancelPending();
        }
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
