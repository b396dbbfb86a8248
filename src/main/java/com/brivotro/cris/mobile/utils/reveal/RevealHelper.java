package com.brivotro.cris.mobile.utils.reveal;

import android.graphics.Canvas;
import android.view.View;

/**
 * Clips the drawing of a child of a revealable layout to the circle of a running reveal. No reveal
 * is ever started, so the whole child is drawn.
 */
public class RevealHelper {

    public RevealHelper() {
    }

    public void clipCanvas(Canvas canvas, View child) {
        // No reveal in progress: nothing to clip.
    }
}
