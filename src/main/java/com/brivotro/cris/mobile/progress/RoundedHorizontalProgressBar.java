package com.brivotro.cris.mobile.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with a rounded track, whose progress can be moved with an animation.
 */
public class RoundedHorizontalProgressBar extends ProgressBar {

    private ObjectAnimator animator;

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        GradientDrawable track = new GradientDrawable();
        track.setCornerRadius(radius);
        track.setColor(Color.parseColor("#E0E0E0"));
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(radius);
        bar.setColor(Color.parseColor("#78C24E"));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                track, new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
    }

    /**
     * Moves the progress from one value to another over the given time.
     */
    public void animateProgress(int durationMs, int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "progress", from, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Moves the progress from its current value to another over the given time.
     */
    public void animateProgress(int durationMs, int to) {
        animateProgress(durationMs, getProgress(), to);
    }

    public void animateProgressTo(int durationMs, int to) {
        animateProgress(durationMs, to);
    }

    public void setProgress(int durationMs, int to) {
        animateProgress(durationMs, to);
    }

    public void setProgress(int durationMs, int from, int to) {
        animateProgress(durationMs, from, to);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
