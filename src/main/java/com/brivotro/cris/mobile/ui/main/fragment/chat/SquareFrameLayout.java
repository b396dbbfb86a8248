/*
 * FrameLayout that measures itself as a square, sizing both sides from whichever dimensions the
 * parent gives and measuring children against that square.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
// Set a square layout.
        final int measureSpec;
        // getSize ignores the spec mode, so all the tests below look only at the numeric size.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        int length = 0;
        // An EXACTLY or AT_MOST spec with size 0 on both sides also takes this branch.
        if (width == 0 && height == 0)
        {
// Both dimensions are unspecified, so defer measurement to our
// children. We grab the smaller measured side and set us to that.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            length = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(length, length);
            return;
        }
        if (width != 0 && height != 0) // both specified
        {// use smallest
            // For example width 400 and height 300 give a 300 by 300 square.
            length = Math.min(width, height);
        }
        else
        {// use bigger one
            // For example width 300 and height 0 give a 300 by 300 square.
            length = Math.max(width, height);
        }
        // EXACTLY forces the children to be measured against the chosen side on both axes.
        measureSpec = MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
