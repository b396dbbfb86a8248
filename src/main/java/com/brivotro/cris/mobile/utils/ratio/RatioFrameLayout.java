/*
 * Frame layout that derives one side of its measured size from the other using an aspect ratio
 * (width divided by height). The ratio is read from the ratio attribute and defaults to 1.3333.
 */
package com.brivotro.cris.mobile.utils.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brivotro.cris.mobile.R;

public class RatioFrameLayout extends FrameLayout {
    private float aspectRatio;


    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RatioAttrs);
        aspectRatio = t.getFloat(R.styleable.RatioAttrs_ratio, 1.3333f);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthRequirement = MeasureSpec.getSize(widthMeasureSpec);
        int heightRequirement = MeasureSpec.getSize(heightMeasureSpec);

        boolean keepWidth;
        // When height is exact, width is derived from it unless width is also exact and nonzero.
        // When only width is exact, height is derived. When neither is exact, normal measuring
        // applies.
        if (heightMode == MeasureSpec.EXACTLY) {
            keepWidth = (widthMode != MeasureSpec.EXACTLY || widthRequirement == 0);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            keepWidth = false;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (keepWidth) {
            // Example: an exact height of 300 gives 300 × 1.3333 = 399.99, truncated to a width of
            // 399.
            width = (int) (heightRequirement * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // Example: an exact width of 300 gives 300 / 1.3333 ≈ 225.006, truncated to a height
            // of 225.
            height = (int) (widthRequirement / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
