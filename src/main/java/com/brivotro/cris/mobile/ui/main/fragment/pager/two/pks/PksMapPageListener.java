/*
 * Keeps the map in step with the pager. Each newly selected page highlights the marker at the same
 * index and pans the camera to it, while scroll progress and scroll-state changes are ignored.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.support.v4.view.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;

class PksMapPageListener implements ViewPager.OnPageChangeListener {
    final PksMapFragment mapFragment;

    PksMapPageListener(PksMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mapFragment.markers != null) {
            if (mapFragment.markers.size() > 0) {
                // The page position is used directly as a marker index, so the pager and the
                // markers must be filled in the same order.
                mapFragment.highlightMarker(mapFragment.markers.get(position));
                mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(mapFragment.markers.get(position).getPosition()));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
