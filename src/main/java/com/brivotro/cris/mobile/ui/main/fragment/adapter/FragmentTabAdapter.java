/*
 * Serves fragments and their tab titles from two parallel lists that addFragment fills in pairs,
 * so index i in one list matches index i in the other. It also exposes a static tooltip flag
 * shared by every instance.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Whether the PKS screen still shows its tooltip overlay; in memory only, so it shows again
     * after a restart.
     */
    private static boolean showTooltip = true;

    /**
     * The order in which fragments are added sets the tab order; positions are indexes into both
     * lists.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public static boolean shouldShowTooltip() {
        return showTooltip;
    }

    public static void setShowTooltip(boolean show) {
        showTooltip = show;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat all current pages as gone
        // on notifyDataSetChanged, so it rebuilds them from the lists.
        return POSITION_NONE;
    }
}
