/*
 * Abstract base for a round-cornered progress bar built from three stacked LinearLayouts: a
 * background, a primary layer and a secondary layer. init reads the styled attributes into fields,
 * inflates the subclass layout and finds the three layouts by id. drawBackground is then triggered
 * by invalidate() or onSizeChanged. It styles the background, aligns both layers left or right,
 * and hands each layer to the subclass's drawProgressLayer before calling onDrawComplete.
 * SavedState carries every attribute field except the measured width across instance-state saves.
 */
package com.brivotro.cris.mobile.roundcornerprogressbar.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;

public abstract class BaseRoundCornerProgressBar extends LinearLayout {

    /**
     * Parcelable snapshot of the bar's attribute fields, written below the superclass view state.
     */
    private static class SavedState extends BaseSavedState {

        float max;
        float progress;
        float secondaryProgress;
        int cornerRadius;
        int strokeWidth;
        int backgroundColor;
        int progressColor;
        int secondaryProgressColor;
        boolean reverseLayout;

        SavedState(final Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, so any field added or moved
         * must change both methods together.
         */
        SavedState(final Parcel in) {
            super(in);
            max = in.readFloat();
            progress = in.readFloat();
            secondaryProgress = in.readFloat();
            cornerRadius = in.readInt();
            strokeWidth = in.readInt();
            backgroundColor = in.readInt();
            progressColor = in.readInt();
            secondaryProgressColor = in.readInt();
            // The boolean travels as one byte, and any non-zero value reads back as true.
            reverseLayout = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(max);
            out.writeFloat(progress);
            out.writeFloat(secondaryProgress);
            out.writeInt(cornerRadius);
            out.writeInt(strokeWidth);
            out.writeInt(backgroundColor);
            out.writeInt(progressColor);
            out.writeInt(secondaryProgressColor);
            out.writeByte((byte) (reverseLayout ? 1 : 0));
        }

        /**
         * The Parcelable machinery uses this factory to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Found by id in init and left null in edit mode, where init never runs.
     */
    private LinearLayout backgroundLayout;
    private LinearLayout progressLayout;
    private LinearLayout secondaryProgressLayout;

    /**
     * Width in px, set only in onSizeChanged and not saved in SavedState; it stays 0 until the
     * first size change, which makes every layer width 0.
     */
    private int viewWidth;
    private float max;
    private float progress;
    private float secondaryProgress;
    private int cornerRadius;
    private int strokeWidth;
    private int backgroundColor;
    private int progressColor;
    private int secondaryProgressColor;
    private boolean reverseLayout;

    /**
     * In the layout editor this shows a placeholder instead of calling init, so no layout is
     * inflated and the attribute fields keep their Java defaults.
     */
    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            showEditModePreview(context);
        } else {
            init(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            showEditModePreview(context);
        } else {
            init(context, attrs);
        }
    }

    /**
     * Shows a placeholder with the class name in the layout editor.
     */
    private void showEditModePreview(Context context) {
        setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getClass().getSimpleName());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.GRAY);

        addView(textView);
    }

    /**
     * Redraws everything from the current fields: background, alignment, both layers, then the
     * onDrawComplete hook.
     */
    protected void drawBackground() {
        GradientDrawable backgroundDrawable = createRoundedDrawable(backgroundColor);
        // Corner radius 30 with stroke 10 gives 25, so the background corners sit half a stroke
        // inside the outer radius.
        final int backgroundCornerRadius = cornerRadius - (strokeWidth / 2);
        backgroundDrawable.setCornerRadii(new float[]{backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius, backgroundCornerRadius});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundLayout.setBackground(backgroundDrawable);
        }
        // The stroke width is used as inner padding, so the progress layers sit inset by
        // strokeWidth on each side, leaving a background border.
        backgroundLayout.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        // Alignment is set before the layers are drawn so each width is applied to an
        // already-anchored layout.
        alignToDirection(progressLayout);
        alignToDirection(secondaryProgressLayout);
        drawPrimaryProgress();
        drawSecondaryProgress();
        onDrawComplete();
    }

    /**
     * Anchors a progress layout to the right/end edge when reverseLayout is set, otherwise to the
     * left/start edge.
     */
    private void alignToDirection(LinearLayout layout) {
        // The cast requires each progress layout to be a direct child of a RelativeLayout in the
        // inflated layout; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutProgressParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // All four horizontal rules are removed first, so toggling reverseLayout never leaves LEFT
        // and RIGHT both set, which would stretch the layer across the parent.
        layoutProgressParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutProgressParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        }
        layoutProgressParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutProgressParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
        }
        if (reverseLayout) {
            layoutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        } else {
            layoutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutProgressParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            }
        }
        layout.setLayoutParams(layoutProgressParams);
    }

    /**
     * Both wrappers pass the current field values, so a field changed after the last draw only
     * takes effect on the next call.
     */
    private void drawPrimaryProgress() {
        drawProgressLayer(progressLayout, max, progress, viewWidth, cornerRadius, strokeWidth, progressColor, reverseLayout);
    }

    private void drawSecondaryProgress() {
        drawProgressLayer(secondaryProgressLayout, max, secondaryProgress, viewWidth, cornerRadius, strokeWidth, secondaryProgressColor, reverseLayout);
    }

    /**
     * Convert from DP to PX
     */
    @SuppressLint("NewApi")
    protected float dpToPx(float dp) {
        // Scales by densityDpi/160 and rounds; 30 dp at 480 dpi gives 30 × 3 = 90 px.
        return (float) Math.round(dp * (getContext().getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Builds a new rectangle drawable on every call, so no two layers share drawable state.
     */
    protected GradientDrawable createRoundedDrawable(int color) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(color);
        return backgroundDrawable;
    }

    /**
     * Load custom attributes
     */
    protected abstract void initAttrs(Context context, AttributeSet attrs);

    /**
     * Draws one progress layer; the background is drawn by drawBackground.
     */
    protected abstract void drawProgressLayer(LinearLayout layoutProgress, float max, float progress, float viewWidth, int cornerRadius, int strokeWidth, int progressColor, boolean reverseLayout);

    /**
     * Returns the layout inflated into this view.
     */
    protected abstract int getLayoutResId();

    /**
     * Can be called again with new attributes; the steps run in order: read fields, clear
     * children, inflate, look up the three layouts, then the onBindViews hook.
     */
    public void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Clears existing children so a repeated init does not stack a second inflated layout
        // beside the first.
        removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views directly to this LinearLayout.
        layoutInflater.inflate(getLayoutResId(), this);

        backgroundLayout = (LinearLayout) findViewById(R.id.layout_background);
        progressLayout = (LinearLayout) findViewById(R.id.layout_progress);
        secondaryProgressLayout = (LinearLayout) findViewById(R.id.layout_secondary_progress);

        // Runs after the three layout fields are set, so subclasses can look up their own views
        // here.
        onBindViews();
    }

    /**
     * This is called automatically when the layout is inflated
     */
    protected abstract void onBindViews();

    /**
     * Fills the fields from XML attributes. The defaults are 30 dp radius, 0 padding, no reverse,
     * max 100, both progresses 0, and the colors from the library color resources.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgress);

        // getDimension returns px as a float and the cast truncates, so 12.7 px becomes 12.
        cornerRadius = (int) typedArray.getDimension(R.styleable.RoundCornerProgress_rcRadius, dpToPx(30));
        strokeWidth = (int) typedArray.getDimension(R.styleable.RoundCornerProgress_rcBackgroundPadding, dpToPx(0));
        reverseLayout = typedArray.getBoolean(R.styleable.RoundCornerProgress_rcReverse, false);
        max = typedArray.getFloat(R.styleable.RoundCornerProgress_rcMax, 100);
        progress = typedArray.getFloat(R.styleable.RoundCornerProgress_rcProgress, 0);
        secondaryProgress = typedArray.getFloat(R.styleable.RoundCornerProgress_rcSecondaryProgress, 0);

        backgroundColor = typedArray.getColor(R.styleable.RoundCornerProgress_rcBackgroundColor, context.getResources().getColor(R.color.round_corner_progress_bar_background_default));
        progressColor = typedArray.getColor(R.styleable.RoundCornerProgress_rcProgressColor, context.getResources().getColor(R.color.round_corner_progress_bar_progress_default));
        secondaryProgressColor = typedArray.getColor(R.styleable.RoundCornerProgress_rcSecondaryProgressColor, context.getResources().getColor(R.color.round_corner_progress_bar_secondary_progress_default));

        // The TypedArray is recycled before initAttrs runs, so subclasses must obtain their own
        // styled attributes from attrs.
        typedArray.recycle();

        initAttrs(context, attrs);
    }

    /**
     * Called after the background and both progress layers are drawn.
     */
    protected abstract void onDrawComplete();

    /**
     * Every invalidate() call also rebuilds all layers, so changing a field and then calling
     * invalidate() is how new values are applied.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        drawBackground();
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // State saved by another class is passed straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only assigns fields; the layers are redrawn by the next invalidate() or onSizeChanged.
        cornerRadius = savedState.cornerRadius;
        strokeWidth = savedState.strokeWidth;
        backgroundColor = savedState.backgroundColor;
        progressColor = savedState.progressColor;
        secondaryProgressColor = savedState.secondaryProgressColor;
        max = savedState.max;
        progress = savedState.progress;
        secondaryProgress = savedState.secondaryProgress;
        reverseLayout = savedState.reverseLayout;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so onRestoreInstanceState can unwrap it with
        // getSuperState.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.cornerRadius = cornerRadius;
        savedState.strokeWidth = strokeWidth;
        savedState.backgroundColor = backgroundColor;
        savedState.progressColor = progressColor;
        savedState.secondaryProgressColor = secondaryProgressColor;
        savedState.max = max;
        savedState.progress = progress;
        savedState.secondaryProgress = secondaryProgress;
        savedState.reverseLayout = reverseLayout;
        return savedState;
    }

    /**
     * Stores the new width and redraws the bar.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped in edit mode because the progress layouts were never inflated there.
        if (!isInEditMode()) {
            viewWidth = w;
            drawBackground();
            // Sets both layer widths again from a message posted about 5 ms later, outside the
            // current size-change callback.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawPrimaryProgress();
                    drawSecondaryProgress();
                }
            }, 5);
        }
    }
}
