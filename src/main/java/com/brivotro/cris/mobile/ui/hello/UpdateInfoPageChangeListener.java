/*
 * Forwards pager selection to an UpdateInfoFragment. The selected index is written to currentPage
 * before updateCloseButton runs, so that method sees the new page; scroll callbacks are ignored.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.support.v4.view.ViewPager;

class UpdateInfoPageChangeListener implements ViewPager.OnPageChangeListener {

  final UpdateInfoFragment fragment;

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    fragment.currentPage = position;
    fragment.updateCloseButton();
  }

  UpdateInfoPageChangeListener(UpdateInfoFragment fragment) {
    this.fragment = fragment;
  }
}
