/*
 * Keeps a pager's "n/total" counter and its side padding in step with the selected page.
 * onPageSelected takes the total from the WaterInfo given at construction and writes the 1-based
 * position over that total into the holder's counter. It also swaps the pager's left and right
 * padding so the last page gets the wide left gap, using the adapter's context to read the
 * dimensions. The two scroll callbacks do nothing.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.WaterInfo;

import java.util.Locale;

class PageCounterListener implements ViewPager.OnPageChangeListener {

    final WaterInfo info;
    final NewOtherLocationAdapter.ViewHolder holder;
    final NewOtherLocationAdapter adapter;

    PageCounterListener(NewOtherLocationAdapter adapter,
                        NewOtherLocationAdapter.ViewHolder holder, WaterInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The last-page test uses the total page count from info.getCount().
        int itemcount = info.getCount();
        holder.counter.setText(String.format(Locale.US, "%d/%d", position + 1, info.getCount()));
        int count = (position + 1);
        // With 3 pages, position 2 gives count 3, which equals itemcount, so the padding is 20sdp
        // left and 5sdp right. Positions 0 and 1 get 5sdp left and 20sdp right.
        if (count == itemcount) { // Last
            holder.viewPager.setPadding((int) adapter.context.getResources().getDimension(R.dimen._20sdp), 0,
                    (int) adapter.context.getResources().getDimension(R.dimen._5sdp), 0);
        } else { // First & Middle
            holder.viewPager.setPadding((int) adapter.context.getResources().getDimension(R.dimen._5sdp), 0,
                    (int) adapter.context.getResources().getDimension(R.dimen._20sdp), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
