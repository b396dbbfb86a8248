/*
 * Shows a three-tab pager of press releases, feeds and tips. onViewCreated sets the screen title
 * and hides the settings frame. It then fills a FragmentTabAdapter with the three child fragments
 * in that order, attaches the adapter to the pager and links the tab strip to it. Selecting a page
 * reports a state label for that tab. The binding class must set setting and mPager before
 * onViewCreated runs, because both are used here without null checks.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.TipFragment;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import unnamed.ViewPagerHelper;

public class AnnouncementFragment extends BaseFragment  implements ViewPager.OnPageChangeListener {
  FragmentTabAdapter pagerAdapter;

  BlockViewPager mPager;

  FrameLayout setting;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
    return inflater.inflate(R.layout.fragment_announcement, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle data) {
    super.onViewCreated(view, data);
    if (tvTitle != null) {
      tvTitle.setText(getString(R.string.label_highlight));
      tvTitle.setAllCaps(true);
    }
    if (mTab != null) {
      mTab.setVisibility(View.VISIBLE);
    }
    setting.setVisibility(View.GONE);
    // The child fragment manager is used because the pages are nested inside this fragment, so
    // their lifecycle follows it.
    pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
    pagerAdapter.addFragment(new PressReleaseFragment(), getString(R.string.label_menu_announcement));
    pagerAdapter.addFragment(new FeedsFragment(), getString(R.string.label_feed));
    pagerAdapter.addFragment(new TipFragment(), getString(R.string.label_tips));
    mPager.setAdapter(pagerAdapter);
    // The limit equals the page count (3), so all three pages stay created while the user swipes
    // instead of being rebuilt.
    mPager.setOffscreenPageLimit(pagerAdapter.getCount());
    mPager.setBlocked(false);
    mPager.addOnPageChangeListener(this);
    pagerAdapter.notifyDataSetChanged();
    ViewPagerHelper.setup(mPager);
    setupTabStyle();
  }

  private void setupTabStyle() {
    mTab.setupWithViewPager(mPager);
    // Assumes the tab layout's first child is the strip holding one ViewGroup per tab. Every
    // TextView inside those groups gets the TabTitle style, which only works after
    // setupWithViewPager has created the tabs.
    ViewGroup vg = (ViewGroup) mTab.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildsCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildsCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          TextView tabViewTextView = (TextView) tabViewChild;
          tabViewTextView.setTextAppearance(getContext(), R.style.TabTitle);
        }
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Positions follow the addFragment order: 0 is announcements, 1 is feeds and 2 is tips. Any
    // other position leaves the state unchanged.
    switch (position) {
      case 0:
        stateHolder.setState("Announcement List");
        break;
      case 1:
        stateHolder.setState("Feed List");
        break;
      case 2:
        stateHolder.setState("Tips List");
        break;
    }
  }
}
