/*
 * Gives the chips layout manager the same gravity for every item position, through one shared
 * instance, since the constructor is private.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public final class ActivityChipGravity implements IChildGravityResolver {
    public static final ActivityChipGravity INSTANCE = new ActivityChipGravity();

    @Override
    public final int getItemGravity(int position) {
        // 17 is Gravity.CENTER
        return 17;
    }

    private ActivityChipGravity() {
    }
}
