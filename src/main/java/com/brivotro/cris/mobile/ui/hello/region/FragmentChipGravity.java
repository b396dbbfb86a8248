package com.brivotro.cris.mobile.ui.hello.region;

import unnamed.GravityResolver;

/**
 * Centers every chip whatever its position, through one shared instance.
 */
public final class FragmentChipGravity implements GravityResolver {
    public static final FragmentChipGravity INSTANCE = new FragmentChipGravity();

    @Override
    public final int getGravity(int position) {
        // 17 is Gravity.CENTER
        return 17;
    }

    private FragmentChipGravity() {
    }
}
