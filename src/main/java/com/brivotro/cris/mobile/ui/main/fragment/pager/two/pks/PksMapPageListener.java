package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.support.v4.view.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;

class PksMapPageListener implements ViewPager.j {
    final PksMapFragment mapFragment;

    PksMapPageListener(PksMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Highlights and centres the marker at the selected page's index. This needs position below
     * markers.size() and googleMap set.
     */
    @Override
    public void b(int position) {
        if (mapFragment.markers != null) {
            if (mapFragment.markers.size() > 0) {
                mapFragment.highlightMarker(mapFragment.markers.get(position));
                mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(mapFragment.markers.get(position).getPosition()));
            }
        }
    }

    @Override
    public void a(int state) {

    }
}
