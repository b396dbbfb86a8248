/*
 * Pager adapter that holds fragments and their tab titles in two parallel lists, which addFragment
 * keeps index-aligned. Returning POSITION_NONE makes the pager rebuild every page after a data
 * change. destroyItem removes a fragment through its own manager only when its position lies at or
 * beyond the current count.
 */
package com.brivotro.cris.mobile.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabsAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment tabFragment, String tabTitle) {
        fragments.add(tabFragment);
        titles.add(tabTitle);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions still in range are left untouched here, since super.destroyItem is not called.
        if (position >= this.getCount()) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }
    }
}
