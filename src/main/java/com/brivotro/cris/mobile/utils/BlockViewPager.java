/*
 * A ViewPager that ignores all touches while blocked; setCurrentItem still changes pages from
 * code.
 */
package com.brivotro.cris.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be blocked, so that pages change only from code.
 */
public class BlockViewPager extends ViewPager {

    private boolean blocked;

    public BlockViewPager(Context context) {
        super(context);
    }

    public BlockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When blocked, the superclass is not called, so no drag starts and false is returned.
        // Interception also returns false, so child views still receive their touches.
        return !blocked && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !blocked && super.onInterceptTouchEvent(event);
    }
}
