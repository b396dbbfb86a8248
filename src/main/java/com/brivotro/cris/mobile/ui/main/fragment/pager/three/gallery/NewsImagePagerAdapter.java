/*
 * Supplies the gallery pager with one NewsImageFragment per Announcement. The page count follows
 * the list size, and the state-saving base adapter may destroy and later recreate fragments for
 * pages that scroll out of range.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsImageFragment;

import java.util.List;

public class NewsImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<Announcement> announcements;

    public NewsImagePagerAdapter(FragmentManager fm, List<Announcement> announcements) {
        super(fm);
        this.announcements = announcements;
    }

    @Override
    public int getCount() {
        return announcements.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so the list must not shrink while the
        // pager holds this adapter.
        return NewsImageFragment.newInstance(announcements.get(position));
    }
}
