package com.brivotro.cris.mobile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Shows the time left until a date as days, hours and minutes (and seconds in mode 1), each with
 * its label in English or Malay, and keeps counting down until the date is reached.
 */
public class CountdownView extends LinearLayout {

    /** Mode of the bill due date: days, hours, minutes. */
    public static final int MODE_DUE = 0;
    /** Mode of the green bill offer: days, hours, minutes, seconds. */
    public static final int MODE_GREEN_BILL = 1;

    private static final String[] LABELS_EN = {"Days", "Hours", "Mins", "Secs"};
    private static final String[] LABELS_MS = {"Hari", "Jam", "Minit", "Saat"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView[] values = new TextView[4];
    private final TextView[] labels = new TextView[4];
    private int mode = MODE_DUE;
    private String language = "en";
    private Date target;
    private long stepMillis = 1000;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            if (!isExpired()) {
                handler.postDelayed(this, stepMillis);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
        init();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < values.length; i++) {
            LinearLayout unit = new LinearLayout(getContext());
            unit.setOrientation(VERTICAL);
            unit.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    getResources().getDisplayMetrics());
            unit.setPadding(padding, 0, padding, 0);

            values[i] = new TextView(getContext());
            values[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            values[i].setTypeface(Typeface.DEFAULT_BOLD);
            values[i].setGravity(Gravity.CENTER);
            unit.addView(values[i]);

            labels[i] = new TextView(getContext());
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            labels[i].setGravity(Gravity.CENTER);
            unit.addView(labels[i]);

            addView(unit);
        }
        update();
    }

    public void setMode(int mode) {
        this.mode = mode;
        update();
    }

    /**
     * "en" shows English labels; any other value shows Malay ones.
     */
    public void setLanguage(String language) {
        this.language = language;
        update();
    }

    /**
     * Counts down to the target date, refreshing every step seconds.
     */
    public void startCountdown(Date target, int step) {
        this.target = target;
        this.stepMillis = Math.max(1, step) * 1000L;
        handler.removeCallbacks(tick);
        tick.run();
    }

    /**
     * True when there is no target or it is not in the future.
     */
    public boolean isExpired() {
        return target == null || target.getTime() <= System.currentTimeMillis();
    }

    private void update() {
        long left = target == null ? 0 : Math.max(0, target.getTime() - System.currentTimeMillis());
        long seconds = left / 1000;
        long[] parts = {seconds / 86400, (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60};
        String[] names = "en".equals(language) ? LABELS_EN : LABELS_MS;
        int shown = mode == MODE_GREEN_BILL ? 4 : 3;
        for (int i = 0; i < values.length; i++) {
            ((LinearLayout) values[i].getParent()).setVisibility(i < shown ? VISIBLE : GONE);
            values[i].setText(String.format(java.util.Locale.US, "%02d", parts[i]));
            labels[i].setText(names[i]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (target != null && !isExpired()) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, stepMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
