/*
 * Mirrors pager selection into the hello activity: the selected index is stored, and the skip
 * control and the lastPage flag are then updated from it.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.support.v4.view.ViewPager;
import android.view.View;

class HelloPageChangeListener implements ViewPager.OnPageChangeListener {

  final HelloActivity activity;

  HelloPageChangeListener(HelloActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Nothing to do
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Nothing to do
  }

  @Override
  public void onPageSelected(int position) {
    activity.currentPage = position;
    // The last index is count minus one; with four pages, selecting position 3 hides and disables
    // skip and sets lastPage to true.
    if (activity.currentPage == activity.pagerAdapter.getCount() - 1) {
      activity.skip.setVisibility(View.INVISIBLE);
      activity.skip.setEnabled(false);
      activity.lastPage = true;
    } else if (activity.currentPage < activity.pagerAdapter.getCount() - 1) {
      activity.skip.setVisibility(View.VISIBLE);
      activity.skip.setEnabled(true);
      activity.lastPage = false;
    }
  }
}
