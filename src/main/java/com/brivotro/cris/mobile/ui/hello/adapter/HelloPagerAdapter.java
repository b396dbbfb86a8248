/*
 * Holds fragments and their titles in two parallel lists filled by addFragment, and serves them to
 * a pager by position. The page count is the number of fragments added.
 */
package com.brivotro.cris.mobile.ui.hello.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelloPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments = new ArrayList<Fragment>();
  private List<String> titles = new ArrayList<String>();

  public HelloPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // The modulo wraps the position: with three fragments, position 4 returns fragments.get(1).
    return fragments.get(position % fragments.size());
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }
}
