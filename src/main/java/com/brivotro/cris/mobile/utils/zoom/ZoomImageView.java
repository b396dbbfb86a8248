/*
 * Shows a picture through the product of two matrices: baseMatrix fits the picture to the padded
 * content area, and zoomMatrix holds the user's pinch and pan in view coordinates. Every change
 * ends in applyMatrix, which multiplies the two and installs the result. A new picture or a new
 * size resets the zoom to 1. Pinch and pan both post onto zoomMatrix, and keepInside then moves
 * the picture back to the edges or the centre. The zoom field tracks the scale in zoomMatrix, so
 * the clamp in onScale and the pan test both read it.
 */
package com.brivotro.cris.mobile.utils.zoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view whose picture fits the view and can be zoomed with two fingers (up to four times)
 * and moved with one while zoomed.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Maps the picture's intrinsic size into the padded content area, centred; it is rebuilt only
     * in resetZoom.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User scale and translation, applied after baseMatrix; identity means the fitted picture.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch for the product of the two matrices, reused to avoid allocating on each touch frame.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Cumulative scale held in zoomMatrix, kept between 1 and MAX_SCALE by onScale.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    /**
     * Pointer whose moves drive panning; -1 means no finger is down.
     */
    private int activePointerId = -1;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type is what makes setImageMatrix take effect when the picture is
        // drawn.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        // The super constructor may set a picture before the fields of this class exist.
        if (scaleDetector == null) {
            return;
        }
        zoom = 1f;
        zoomMatrix.reset();
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // A zero-sized view, or a drawable with no intrinsic size, leaves baseMatrix at identity
        // rather than dividing by zero.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // For example an 800×400 picture in a 400×400 area is scaled by 0.5 to 400×200 and
            // moved down by 100 to centre it.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // Posting the zoom after the base puts the zoom in view coordinates, so the detector's
        // focus point and finger deltas can be used as they are.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger, and centred where smaller.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        // Maps the picture's corners through the current matrix to find where it lies in the view.
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(bounds);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // In a 400-wide area, a picture 300 wide with its left edge at 20 gets dx = 50 - 20 = 30,
        // centring it; one 800 wide with its left edge at 50 gets dx = -50, closing the gap.
        if (bounds.width() <= width) {
            dx = (width - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < width) {
            dx = width - bounds.right;
        }
        if (bounds.height() <= height) {
            dy = (height - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < height) {
            dy = height - bounds.bottom;
        }
        // Only zoomMatrix changes here; the caller must then call applyMatrix to show the
        // correction.
        zoomMatrix.postTranslate(dx, dy);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is tracked even while the switch below
        // handles the same event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                // When zoomed, the parent is asked not to take the gesture, so a drag pans the
                // picture; at 1× the parent may still take it.
                getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // No panning during a pinch or at 1×, where the picture already fits.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    zoomMatrix.postTranslate(x - lastX, y - lastY);
                    keepInside();
                    applyMatrix();
                }
                // The last point is updated even when nothing pans, so panning after a pinch
                // starts from the current finger position without a jump.
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // The other of the first two pointers takes over: if index 0 lifts, index 1
                    // becomes active, otherwise index 0.
                    int newIndex = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // The product is clamped to 1–4 and the factor is recomputed from the clamp: zoom 3.5
            // with factor 1.5 gives 5.25, clamped to 4, so the factor becomes 4 / 3.5 ≈ 1.14 and
            // the matrix stays in step with zoom.
            float newZoom = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
            factor = newZoom / zoom;
            zoom = newZoom;
            zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            keepInside();
            applyMatrix();
            // A pinch always keeps the parent from taking the gesture, even at 1×.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
    }
}
