package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.graphics.Canvas;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import unnamed.ItemTouchHelper;

/**
 * Swipe callback that moves only the card foreground of each row. A finished swipe is handed to
 * the listener.
 */
public class LinkedBillSwipeCallback extends ItemTouchHelper.SimpleCallback {
    private OnSwipeListener listener;

    public LinkedBillSwipeCallback(int dragDirs, int swipeDirs, OnSwipeListener swipeListener) {
        super(dragDirs, swipeDirs);
        listener = swipeListener;
    }

    @Override
    public int a(int flags, int layoutDirection) {
        return super.a(flags, layoutDirection);
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every holder is cast to LinkedBillAdapter.ViewHolder; any other holder type throws
        // ClassCastException.
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.g().a(c, recyclerView, fore, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder is ignored here.
        if (viewHolder != null) {
            CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.g().b(fore);
        }
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.g().a(fore);
    }

    @Override
    public boolean a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every move as accepted.
        return true;
    }

    @Override
    public void b(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.g().b(c, recyclerView, fore, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder, the direction and the value of c() to the listener.
        listener.onSwiped(viewHolder, direction, viewHolder.c());
    }

    public interface OnSwipeListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
