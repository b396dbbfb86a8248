package com.brivotro.cris.mobile.instadot;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener with empty bodies; users override onAnimationEnd.
 */
class AnimationEndAdapter extends AnimatorListenerAdapter {
}
