package com.brivotro.cris.mobile.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that moves smoothly to each new value instead of jumping.
 */
public class AnimateProgressBar extends ProgressBar {

    private static final long DURATION = 300;
    private ObjectAnimator animator;
    private boolean ready;

    public AnimateProgressBar(Context context) {
        this(context, null);
    }

    public AnimateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        ready = true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The super constructor sets the first value before this view is ready to animate.
        if (!ready) {
            super.setProgress(progress);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "progressValue", getProgress(), progress);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * The animator's setter; it sets the value straight away.
     */
    public void setProgressValue(int progress) {
        super.setProgress(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
