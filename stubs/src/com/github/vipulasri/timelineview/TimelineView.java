/*
 * Stand-in for the vipulasri TimelineView widget library (not served by any registry): a plain
 * View that draws a timeline marker, a circle with a line above and below it.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int MARKER_SIZE_DP = 20;
    private static final int LINE_WIDTH_DP = 2;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        super(context);
        init();
    }

    /**
     * The attrs reach only the View superclass, so XML marker and line settings have no effect
     * here. The real TimelineView reads them; this stub always draws a dark grey 20dp circle with
     * grey lines.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        markerPaint.setColor(Color.DKGRAY);
        markerPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(LINE_WIDTH_DP * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (MARKER_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float centreX = getPaddingLeft() + width / 2f;
        float centreY = getPaddingTop() + height / 2f;
        float radius = Math.min(width, MARKER_SIZE_DP * getResources().getDisplayMetrics().density) / 2f;
        canvas.drawLine(centreX, 0, centreX, centreY - radius, linePaint);
        canvas.drawLine(centreX, centreY + radius, centreX, getHeight(), linePaint);
        canvas.drawCircle(centreX, centreY, radius, markerPaint);
    }
}
