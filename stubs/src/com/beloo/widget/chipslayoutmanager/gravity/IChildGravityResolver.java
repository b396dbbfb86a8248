/*
 * Stand-in for ChipsLayoutManager's IChildGravityResolver (library not served by any registry):
 * picks the gravity of the item at a position within its row.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /**
     * A {@link android.view.Gravity} value; its vertical part places the item in its row.
     */
    int getItemGravity(int position);
}
