package com.brivotro.cris.mobile.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleFadePageTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from centre in page widths: 0 centred, -1 one full page left,
     * 1 one full page right.
     */
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // Modify the default slide transition to shrink the page as well
            // At position 0.1 the scale is 0.9 and the alpha is about 0.67. From |position| 0.15
            // outward, scale stays at 0.85 and alpha at 0.5.
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Shifts the shrunken page back toward the centre, partly closing the gap that
                // scaling leaves beside it.
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));

        } else { // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
