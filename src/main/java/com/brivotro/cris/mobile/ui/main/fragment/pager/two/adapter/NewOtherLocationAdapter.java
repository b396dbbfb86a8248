/*
 * Shows each WaterInfo as a row with a title, a page counter and a swipeable pager of its data.
 * setItems copies the list and redraws. onBindViewHolder fills a recycled ViewHolder, gives its
 * pager a new CustomPagerAdapter and sets the padding by page count. The holder keeps that count
 * in itemCount, which its page listener reads to update the counter. The context field is shared:
 * it starts as the application context, and each new holder replaces it with its view's context.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.WaterInfo;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.CustomPagerAdapter;
import com.brivotro.cris.mobile.utils.WrapperViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HtmlHelper;

public class NewOtherLocationAdapter extends RecyclerView.Adapter {
    private List<WaterInfo> items;
    Context context;
    private String query;
    private Activity activity;

    public NewOtherLocationAdapter(Activity activity) {
        super();
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.fragment_water_info_pager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WaterInfo item = items.get(position);
        viewHolder.title.setText(item.getName());
        // The counter starts at the first page, so for a count of 3 it reads "1/3".
        viewHolder.counter.setText(String.format(Locale.US, "1/%d", item.getCount()));

        CustomPagerAdapter adapter = new CustomPagerAdapter(item.getData(), activity);
        viewHolder.viewPager.setAdapter(adapter);
        // A single-page item gets _5sdp horizontal padding and no vertical padding. Other items
        // get back the padding read from the layout when the holder was made, which a recycled
        // holder needs after it has shown a single-page item.
        if(item.getCount() == 1){
            viewHolder.viewPager.setPadding((int) context.getResources().getDimension(R.dimen._5sdp),
                    0,
                    (int) context.getResources().getDimension(R.dimen._5sdp),
                    0);
        } else {
            viewHolder.viewPager.setPadding(viewHolder.defaultPaddingLeft, viewHolder.defaultPaddingTop,
                    viewHolder.defaultPaddingRight, viewHolder.defaultPaddingBottom);
        }
        // Stored so the listener's "position+1/count" text uses this item's count; selecting the
        // second of 3 pages shows "2/3".
        viewHolder.itemCount = item.getCount();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setListener(Listener listener) {
    }

    public void setItems(List<WaterInfo> items) {
        // Copied so later changes to the caller's list do not reach the adapter; a null argument
        // throws.
        this.items = new ArrayList<WaterInfo>(items);
        notifyDataSetChanged();
    }

    public interface Listener {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView counter;
        WrapperViewPager viewPager;
        int itemCount;
        int defaultPaddingLeft;
        int defaultPaddingTop;
        int defaultPaddingRight;
        int defaultPaddingBottom;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read before any bind changes the padding, so these hold the layout's own values.
            defaultPaddingLeft = viewPager.getPaddingLeft();
            defaultPaddingTop = viewPager.getPaddingTop();
            defaultPaddingRight = viewPager.getPaddingRight();
            defaultPaddingBottom = viewPager.getPaddingBottom();
            // Added once per holder; it reads the count of whichever item the holder shows now.
            viewPager.addOnPageChangeListener(new WrapperViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    counter.setText(String.format(Locale.US, "%d/%d", position + 1, itemCount));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            context = view.getContext();
        }


    }
}
