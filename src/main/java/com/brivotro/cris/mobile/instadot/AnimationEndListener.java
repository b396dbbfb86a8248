/*
 * Callback that animateTo in InstaDotView runs when its animation ends.
 */
package com.brivotro.cris.mobile.instadot;

public interface AnimationEndListener {
  void onFinished();
}
