/*
 * Swipe handling for the linked-bill list. Each drawing and selection hook passes only the
 * holder's viewForeground card to the default ItemTouchHelper UI helper, so the card moves while
 * the rest of the row stays put and shows whatever is behind it. Every holder is cast to
 * LinkedBillAdapter.ViewHolder, so the callback is only for that adapter. A finished swipe is
 * passed to the OnSwipeListener from the constructor, together with the holder's adapter position.
 * The drag and swipe directions come from the constructor.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.graphics.Canvas;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import android.support.v7.widget.helper.ItemTouchHelper;

public class LinkedBillSwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Called without a null check, so it must be given in the constructor.
     */
    private OnSwipeListener listener;

    public LinkedBillSwipeCallback(int dragDirs, int swipeDirs, OnSwipeListener swipeListener) {
        super(dragDirs, swipeDirs);
        listener = swipeListener;
    }

    /**
     * Only delegates to the superclass; the layout direction handling is unchanged.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only the foreground card is translated by dX and dY; the holder's root view is not.
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, fore, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the selection ends, so there is nothing to mark.
        if (viewHolder != null) {
            CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(fore);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground card once the swipe ends or is cancelled, so a reused holder
        // starts from rest.
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(fore);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every move as accepted without changing the adapter.
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Draws the foreground card in the over-draw pass using the same offsets as onChildDraw.
        CardView fore = ((LinkedBillAdapter.ViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, fore, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder, the direction and the adapter position to the listener.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * The position is passed separately so the receiver does not have to look it up from the
     * holder.
     */
    public interface OnSwipeListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
