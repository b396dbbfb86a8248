/*
 * Image view that sizes itself to the aspect ratio from the ratio attribute (width over height,
 * default 1.3333) by deriving one dimension from the other. It also clips drawing to its bounds
 * extended downward by extraBottom.
 */
package com.brivotro.cris.mobile.utils.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.brivotro.cris.mobile.R;

public class RatioImageView extends android.support.v7.widget.AppCompatImageView {
    private float aspectRatio;

    private int extraBottom = 0;


    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RatioAttrs);
        aspectRatio = t.getFloat(R.styleable.RatioAttrs_ratio, 1.3333f);
        t.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // getLeft, getTop, getRight and getBottom are positions within the parent, and the bottom
        // edge is pushed down by extraBottom pixels, which starts at 0.
        Rect rect = new Rect(getLeft(), getTop(), getRight(), getBottom() + extraBottom);
        canvas.clipRect(rect);

        super.dispatchDraw(canvas);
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
        // Height exact: width follows height unless width is exact and nonzero. Only width exact:
        // height follows width. Neither exact: default measuring.
        if (heightMode == MeasureSpec.EXACTLY) {
            keepWidth = (widthMode != MeasureSpec.EXACTLY || widthRequirement == 0);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            keepWidth = false;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (keepWidth) {
            // Example: a height of 300 gives 300 × 1.3333 = 399.99, truncated to 399.
            width = (int) (heightRequirement * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // Example: a width of 300 gives 300 / 1.3333 ≈ 225.006, so the height is 225.
            height = (int) (widthRequirement / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
