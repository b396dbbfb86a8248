/*
 * Linear layout whose measured size keeps the aspect ratio (width over height) from the ratio
 * attribute, 1.3333 when unset. It does this by turning the derived side into an exact spec before
 * normal measuring.
 */
package com.brivotro.cris.mobile.utils.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivotro.cris.mobile.R;

public class RatioLinearLayout extends LinearLayout {
    private float aspectRatio;


    public RatioLinearLayout(Context context, AttributeSet attrs) {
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
        // If both sides are exact and width is nonzero, height is derived from width. If width is
        // exact at 0 and height is exact, width is derived instead. If neither is exact, the
        // incoming specs pass through unchanged.
        if (heightMode == MeasureSpec.EXACTLY) {
            keepWidth = (widthMode != MeasureSpec.EXACTLY || widthRequirement == 0);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            keepWidth = false;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (keepWidth) {
            // Example: a height of 480 gives 480 × 1.3333 = 639.98, truncated to 639.
            width = (int) (heightRequirement * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // Example: a width of 640 gives 640 / 1.3333 ≈ 480.01, truncated to 480.
            height = (int) (widthRequirement / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
