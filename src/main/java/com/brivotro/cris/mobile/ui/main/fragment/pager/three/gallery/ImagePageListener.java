/*
 * Keeps the gallery's counter and caption in step with the pager. On each page selection it asks
 * NewsGalleryActivity to show that item's description and rewrites the count text; the scroll
 * callbacks do nothing.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery;

import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.Locale;

 class ImagePageListener implements ViewPager.OnPageChangeListener {

    final NewsGalleryActivity activity;
    final List announcements;

    ImagePageListener(NewsGalleryActivity activity, List announcements){
        this.activity = activity;
        this.announcements = announcements;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.showDescription(announcements, position);
        // Position is zero-based, so the second of four pages reads "2/4".
        activity.count.setText(String.format(Locale.US, "%d/%d", position + 1, announcements.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
