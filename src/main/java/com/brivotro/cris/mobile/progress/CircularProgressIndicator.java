package com.brivotro.cris.mobile.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top to the share of the current progress in the maximum,
 * with a text in its centre made by the text adapter.
 */
public class CircularProgressIndicator extends View {

    /** Gradient type: a linear gradient from the progress colour to the end colour. */
    public static final int LINEAR_GRADIENT = 1;

    /**
     * Makes the centre text from the current progress.
     */
    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private double maxProgress = 100;
    private double currentProgress;
    private double shownProgress;
    private int progressColor = Color.parseColor("#3F51B5");
    private int gradientType;
    private int gradientEndColor;
    private boolean animationEnabled = true;
    private ValueAnimator animator;
    private ProgressTextAdapter progressTextAdapter = progress -> String.valueOf((int) progress);

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        double from = shownProgress;
        this.currentProgress = currentProgress;
        if (animator != null) {
            animator.cancel();
        }
        if (animationEnabled) {
            animator = ValueAnimator.ofFloat((float) from, (float) currentProgress);
            animator.setDuration(1000);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownProgress = currentProgress;
            invalidate();
        }
    }

    public double getProgress() {
        return currentProgress;
    }

    public void setProgressTextAdapter(ProgressTextAdapter progressTextAdapter) {
        this.progressTextAdapter = progressTextAdapter;
        invalidate();
    }

    public void setLabel(ProgressTextAdapter progressTextAdapter) {
        setProgressTextAdapter(progressTextAdapter);
    }

    public void setProgressLabel(ProgressTextAdapter progressTextAdapter) {
        setProgressTextAdapter(progressTextAdapter);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Type 1 draws the arc with a linear gradient from the progress colour to the end colour;
     * other types draw it in the progress colour.
     */
    public void setGradient(int type, int endColor) {
        this.gradientType = type;
        this.gradientEndColor = endColor;
        invalidate();
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        oval.set(left, top, left + diameter, top + diameter);

        canvas.drawOval(oval, trackPaint);

        if (gradientType == LINEAR_GRADIENT) {
            progressPaint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                    progressColor, gradientEndColor, Shader.TileMode.CLAMP));
        } else {
            progressPaint.setShader(null);
        }
        progressPaint.setColor(progressColor);
        double share = maxProgress > 0 ? Math.max(0, Math.min(1, shownProgress / maxProgress)) : 0;
        canvas.drawArc(oval, -90f, (float) (360 * share), false, progressPaint);

        if (progressTextAdapter != null) {
            String text = progressTextAdapter.formatText(currentProgress);
            float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, oval.centerX(), baseline, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        shownProgress = currentProgress;
        super.onDetachedFromWindow();
    }
}
