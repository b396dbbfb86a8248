/*
 * Builds a fixed set of ring views once, centred behind the layout's children, and one AnimatorSet
 * that grows and fades each ring forever with staggered start times. startRippleAnimation and
 * stopRippleAnimation switch the rings' visibility together with the set. The animationRunning
 * flag guards both, so a repeated call does nothing, and detaching from the window stops the set
 * too. Each ring only draws a filled circle with the shared paint; its size and fading come from
 * the animators alone.
 */
package com.brivotro.cris.mobile.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that can show rings spreading out from its centre and fading, behind its children.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 4;
    /**
     * Length in milliseconds of one ring's cycle, in which it grows from 1 to SCALE times its size
     * while its alpha falls from 1 to 0.
     */
    private static final int DURATION = 3000;
    private static final float SCALE = 6f;

    private final List<RippleView> rippleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet animatorSet;
    private boolean animationRunning;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        // White at alpha 90 of 255, so the rings are translucent even before the alpha animation
        // fades them.
        paint.setColor(Color.argb(90, 255, 255, 255));
        // 32 dp in pixels; each ring view is a square of twice this, so at full SCALE a ring spans
        // 64 × 6 = 384 dp.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        List<Animator> animators = new ArrayList<>();
        // 3000 / 4 = 750 ms, so ring i starts at i × 750: 0, 750, 1500 and 2250 ms, evenly spread
        // over one cycle.
        int delay = DURATION / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(getContext());
            LayoutParams params = new LayoutParams(2 * radius, 2 * radius);
            params.addRule(CENTER_IN_PARENT, TRUE);
            rippleView.setVisibility(INVISIBLE);
            // Index 0 puts each ring before any view already present, and children inflated later
            // are appended after it, so every child draws above the rings.
            addView(rippleView, 0, params);
            rippleViews.add(rippleView);
            animators.add(repeat(ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, SCALE), i * delay));
            animators.add(repeat(ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, SCALE), i * delay));
            animators.add(repeat(ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f), i * delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    /**
     * The start delay holds back only the first run; RESTART repeats then follow back to back, so
     * the offsets between the rings last for as long as the set runs.
     */
    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        // The flag keeps a second start from restarting the set and jumping the rings back to
        // their first frame.
        if (!animationRunning) {
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            // The animators are ended first and the rings hidden after, so no ring is left showing
            // at a stopped size.
            animatorSet.end();
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animators repeat forever, so they are ended here, before the view leaves its window.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Non-static so it can draw with the outer layout's paint; scaling uses the default pivot at
     * the view's centre, so each ring grows about the layout's centre.
     */
    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The view is a square, so the circle centred at (radius, radius) fills it exactly;
            // min keeps the circle inside if the sides ever differ.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
