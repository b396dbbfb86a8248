/*
 * Concrete round-cornered progress bar. The base class reads the attributes, inflates the layout
 * returned here and calls drawProgressLayer once for each layer. This class fills a layer with a
 * rounded color drawable and sets its width to the progress fraction. The attribute, bind and
 * draw-complete hooks are left empty.
 */
package com.brivotro.cris.mobile.roundcornerprogressbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.roundcornerprogressbar.common.BaseRoundCornerProgressBar;

public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs) {
        // do nothing
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_round_corner_progress_bar;
    }

    @Override
    protected void onBindViews() {
        // do nothing
    }

    @Override
    protected void drawProgressLayer(LinearLayout layoutProgress, float max, float progress, float viewWidth, int cornerRadius, int strokeWidth, int progressColor, boolean reverseLayout) {
        GradientDrawable progressDrawable = createRoundedDrawable(progressColor);
        // Insets the radius by half the stroke so the layer's corners follow the inner edge of the
        // padded background. For example, radius 30 with stroke 10 gives 25, and integer division
        // makes a stroke of 5 inset the radius by 2.
        final int progressCornerRadius = cornerRadius - (strokeWidth / 2);
        progressDrawable.setCornerRadii(new float[]{progressCornerRadius, progressCornerRadius, progressCornerRadius, progressCornerRadius, progressCornerRadius, progressCornerRadius, progressCornerRadius, progressCornerRadius});
        // setBackground only exists from API 16, so below that the layer keeps whatever background
        // it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layoutProgress.setBackground(progressDrawable);
        }

        final ViewGroup.LayoutParams layoutParams = layoutProgress.getLayoutParams();
        // Dividing by max/progress equals the inner width times progress/max. With viewWidth 300,
        // stroke 10, max 100 and progress 40, this gives 280 / 2.5 = 112 px. Progress 0 makes the
        // divisor float Infinity and the width 0, and the int cast drops fractions.
        layoutParams.width = (int) ((viewWidth - (2 * strokeWidth)) / (max / (progress)));
        layoutProgress.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDrawComplete() {
        // do nothing
    }
}
