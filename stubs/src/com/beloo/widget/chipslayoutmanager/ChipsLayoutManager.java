/*
 * Stand-in for the ChipsLayoutManager library (not served by any registry): a RecyclerView
 * layout manager that fills rows left to right, starts a new row when the next item doesn't fit,
 * and scrolls vertically.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every item at once (no recycling of items scrolled out of sight), which suits the
 * short lists of chips it is used for. Rows only: the orientation is stored but items always run
 * in horizontal rows. With STRATEGY_CENTER each row is centred; otherwise rows start at the left.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_CENTER = 5;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean strategyOnLastRow;

    /** How far the content is scrolled up, in pixels. */
    private int scrollOffset;
    /** Height of all rows, from the first row's top to the last row's bottom. */
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop() - scrollOffset;
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int position = 0; position < count; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = widthWithMargins(child);
            if (!row.isEmpty() && rowWidth + width > available) {
                top += layoutRow(row, rowWidth, top, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += width;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, rowWidth, top, true);
        }
        contentHeight = top + scrollOffset - getPaddingTop();

        // The content may have shrunk below the current scroll position.
        int maxScroll = Math.max(0, contentHeight - visibleHeight());
        if (scrollOffset > maxScroll) {
            offsetChildrenVertical(scrollOffset - maxScroll);
            scrollOffset = maxScroll;
        }
    }

    /**
     * Places one row with its top at top and returns the row's height.
     */
    private int layoutRow(List<View> row, int rowWidth, int top, boolean lastRow) {
        int rowHeight = 0;
        for (View child : row) {
            rowHeight = Math.max(rowHeight, heightWithMargins(child));
        }
        int left = getPaddingLeft();
        if (rowStrategy == STRATEGY_CENTER && (!lastRow || strategyOnLastRow)) {
            left += Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2);
        }
        for (View child : row) {
            int width = widthWithMargins(child);
            int height = heightWithMargins(child);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(child)) : childGravity;
            int y;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    y = top + (rowHeight - height) / 2;
                    break;
                case Gravity.BOTTOM:
                    y = top + rowHeight - height;
                    break;
                default:
                    y = top;
                    break;
            }
            layoutDecoratedWithMargins(child, left, y, left + width, y + height);
            left += width;
        }
        return rowHeight;
    }

    private int widthWithMargins(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
    }

    private int heightWithMargins(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollOffset + dy));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }

    public class Builder {

        Builder() {
        }

        /**
         * Gravity of every item within its row, unless a gravity resolver is set.
         */
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        /**
         * Takes precedence over setChildGravity.
         */
        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setOrientation(int layoutOrientation) {
            orientation = layoutOrientation;
            return this;
        }

        public StrategyBuilder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return new StrategyBuilder();
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    public class StrategyBuilder extends Builder {

        StrategyBuilder() {
        }

        /**
         * Whether the row strategy also applies to the last row.
         */
        public Builder withLastRow(boolean withLastRow) {
            strategyOnLastRow = withLastRow;
            return this;
        }
    }
}
