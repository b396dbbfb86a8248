/*
 * Linear layout that draws each child inside its own canvas save/restore pair, letting
 * revealHelper clip the canvas for that child before the child is drawn.
 */
package com.brivotro.cris.mobile.utils.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RevealLinearLayout extends LinearLayout implements Revealable {

    private RevealHelper revealHelper;

    public RevealLinearLayout(Context context) {
        this(context, null);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        revealHelper = new RevealHelper();
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            canvas.save();
            revealHelper.clipCanvas(canvas, child);

            return super.drawChild(canvas, child, drawingTime);
        } finally {
            // Restoring in finally undoes the clip even if drawing throws, so one child's clip
            // never carries over to the next sibling or to the parent.
            canvas.restore();
        }
    }
}
