/*
 * Stand-in for the cachapa ExpandableLayout widget library (not served by any registry): a
 * FrameLayout that shows its children when expanded and takes no height when collapsed. It
 * switches at once, without animating.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    /**
     * animate is accepted and ignored: the change shows at the next layout.
     */
    public void setExpanded(boolean expand, boolean animate) {
        if (expand != expanded) {
            expanded = expand;
            requestLayout();
        }
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    public interface OnExpansionUpdateListener {
        /**
         * expansionFraction runs from 0 (collapsed) to 1 (expanded).
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
