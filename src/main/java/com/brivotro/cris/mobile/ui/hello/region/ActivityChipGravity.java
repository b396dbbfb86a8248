package com.brivotro.cris.mobile.ui.hello.region;

import unnamed.GravityResolver;

/**
 * Centers every chip whatever its position, through one shared instance.
 */
public final class ActivityChipGravity implements GravityResolver {
    public static final ActivityChipGravity INSTANCE = new ActivityChipGravity();

    @Override
    public final int getGravity(int position) {
        // 17 is Gravity.CENTER
        return 17;
    }

    private ActivityChipGravity() {
    }
}
