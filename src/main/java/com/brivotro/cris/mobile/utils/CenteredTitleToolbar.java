/*
 * Replaces Toolbar's own title with a TextView that is added on first use and centred by its
 * layout gravity. Every title setter routes to that view, so the superclass title is never set,
 * and getTitle reads from the same view.
 */
package com.brivotro.cris.mobile.utils;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A toolbar whose title is shown in the middle, in a text view of its own.
 */
public class CenteredTitleToolbar extends Toolbar {

    private TextView titleView;

    public CenteredTitleToolbar(Context context) {
        super(context);
    }

    public CenteredTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view is created and added on first use; later calls return the same view, so it is added
     * only once.
     */
    private TextView getTitleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            // The title stays on one line, with an ellipsis at the end when the text is too long.
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(titleView, params);
        }
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        getTitleView().setText(title);
    }

    @Override
    public void setTitle(int resId) {
        // This goes through the CharSequence overload, so resource titles also land in the centred
        // view.
        setTitle(getContext().getText(resId));
    }

    @Override
    public CharSequence getTitle() {
        // Returns null until a title or text colour has been set, since the view does not exist
        // before then.
        return titleView == null ? null : titleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        getTitleView().setTextColor(color);
    }
}
