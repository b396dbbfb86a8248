/*
 * Draws one rounded bar per data entry in equal-width slots across the view and lets a tap pick
 * one. setDataList and setMaxValue only store their values and do not redraw, so callers set both
 * and then call build, which clears the selection and asks for a new layout and draw. onDraw reads
 * the list, maxValue and selectedPosition on every pass. onTouchEvent turns the x of a lifted
 * finger into a slot index and hands it to selectBar, which stores it, redraws and tells the
 * listener.
 */
package com.brivotro.cris.mobile.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of vertical bars, one per entry, each filled to its share of the maximum value, with the
 * month and year under it. Tapping a bar selects it: it is highlighted, its pin text is shown
 * above it and the listener is told its position.
 */
public class ChartProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private List<ChartEntry> dataList = new ArrayList<>();
    /**
     * Divisor for each bar's fill; zero or below leaves every bar unfilled rather than dividing by
     * it.
     */
    private float maxValue = 1f;
    /**
     * -1 means no bar is selected; set by selectBar and reset by build.
     */
    private int selectedPosition = -1;
    private ChartListener chartListener;

    public ChartProgressBar(Context context) {
        this(context, null);
    }

    public ChartProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        barPaint.setColor(Color.parseColor("#90CAF9"));
        selectedPaint.setColor(Color.parseColor("#1E88E5"));
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(11));
        pinPaint.setColor(Color.parseColor("#1E88E5"));
        pinPaint.setTextAlign(Paint.Align.CENTER);
        pinPaint.setTextSize(sp(12));
        pinPaint.setFakeBoldText(true);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setDataList(ArrayList<ChartEntry> dataList) {
        // Keeps the given list itself, so later changes to it show on the next draw; nothing is
        // redrawn until build or another invalidate.
        this.dataList = dataList;
    }

    public List<ChartEntry> getDataList() {
        return dataList;
    }

    public void setChartListener(ChartListener chartListener) {
        this.chartListener = chartListener;
    }

    /**
     * Draws the chart anew from the data list and maximum value; no bar is selected.
     */
    public void build() {
        selectedPosition = -1;
        requestLayout();
        invalidate();
    }

    /**
     * Selects the bar at the position and tells the listener.
     */
    public void selectBar(int position) {
        // Out-of-range positions, including -1, change nothing and the listener is not called.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        selectedPosition = position;
        invalidate();
        if (chartListener != null) {
            chartListener.onUsageSelected(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With an unspecified height spec the view asks for 200dp; an exact spec wins, and an
        // at-most spec caps the 200dp.
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float slotWidth() {
        // The max with 1 keeps an empty list from dividing by zero. Example: width 400 with
        // padding 20 on each side and 4 entries gives slots of 90px.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, dataList.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        float slot = slotWidth();
        // Bars take half a slot but never more than 24dp, so a few entries on a wide view still
        // give thin bars.
        float barWidth = Math.min(slot * 0.5f, dp(24));
        // Room for two label lines below the track and for the pin text above it; top and bottom
        // bound every track.
        float labelHeight = labelPaint.getTextSize() * 2.6f;
        float pinHeight = pinPaint.getTextSize() * 1.8f;
        float top = getPaddingTop() + pinHeight;
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        float barHeight = Math.max(0, bottom - top);
        float radius = barWidth / 2f;

        for (int i = 0; i < dataList.size(); i++) {
            ChartEntry entry = dataList.get(i);
            float centerX = getPaddingLeft() + slot * i + slot / 2f;

            rect.set(centerX - barWidth / 2f, top, centerX + barWidth / 2f, bottom);
            canvas.drawRoundRect(rect, radius, radius, trackPaint);

            // Clamped to 0..1: value 30 with maxValue 120 gives 0.25, so on a 100px track the fill
            // covers the lowest 25px; a value above the maximum fills the whole track.
            float share = maxValue > 0 ? Math.min(1f, Math.max(0f, entry.getValue() / maxValue)) : 0f;
            // A zero or negative value leaves just the grey track.
            if (share > 0) {
                rect.set(centerX - barWidth / 2f, bottom - barHeight * share, centerX + barWidth / 2f, bottom);
                canvas.drawRoundRect(rect, radius, radius, i == selectedPosition ? selectedPaint : barPaint);
            }

            if (i == selectedPosition && entry.getPinText() != null) {
                // The baseline sits a little above the track top, inside the pinHeight reserved
                // over it.
                canvas.drawText(entry.getPinText(), centerX, top - pinPaint.getTextSize() * 0.6f, pinPaint);
            }
            if (entry.getMonthLabel() != null) {
                // Month and year baselines sit 1.2 and 2.4 text sizes below the track, inside the
                // 2.6 text sizes reserved.
                canvas.drawText(entry.getMonthLabel(), centerX, bottom + labelPaint.getTextSize() * 1.2f, labelPaint);
            }
            if (entry.getYearLabel() != null) {
                canvas.drawText(entry.getYearLabel(), centerX, bottom + labelPaint.getTextSize() * 2.4f, labelPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }
        // Claiming the down is what makes the view receive the matching up.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Slot index from the lifted x: with padding 20 and slots of 90, x = 200 gives 180 /
            // 90 = 2.
            int position = (int) ((event.getX() - getPaddingLeft()) / slotWidth());
            if (position >= 0 && position < dataList.size()) {
                selectBar(position);
                // Called after selectBar so that any click listener and accessibility services see
                // the tap.
                performClick();
            }
            return true;
        }
        // Move, cancel and other actions get the default View handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
