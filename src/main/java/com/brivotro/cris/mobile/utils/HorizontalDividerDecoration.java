/*
 * RecyclerView decoration that paints a solid strip of the given color and height under each
 * visible child, spanning the list's width inside its padding.
 */
package com.brivotro.cris.mobile.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private final int color;
    private final int height;
    private final Paint paint;

    public HorizontalDividerDecoration(int color, int height) {
        this.color = color;
        this.height = height;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin: a child ending at 200 with an 8 px
            // margin and height 2 gets a strip from 208 to 210. No item offsets are reserved, so a
            // following child can cover it.
            int topMargin = child.getBottom() + params.bottomMargin;
            int bottomMargin = topMargin + height;
            paint.setColor(color);
            // draws the divider rectangle right below the child
            canvas.drawRect(left, topMargin, right, bottomMargin, paint);
        }
    }
}
