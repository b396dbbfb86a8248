/*
 * Feeds a ViewPager one inflated card per Highlight, filled with title, description, a
 * comma-joined region list and a thumbnail loaded with Glide. The type number chosen at
 * construction decides which of two layout sections is made visible. A tap on a page goes to the
 * optional listener with the whole list and that page's position. Pages keep no saved state across
 * restores.
 */
package com.brivotro.cris.mobile.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Highlight;
import com.brivotro.cris.mobile.model.Region;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Highlight pager adapter.
 */
public class HighlightPagerAdapter extends PagerAdapter {

    protected Activity activity;
    protected Context context;

    /**
     * Holds the page inflated most recently; each instantiateItem call overwrites it, so it is not
     * necessarily the page on screen.
     */
    protected View currentView;
    private final List<Highlight> highlights;
    private HighlightListener listener;
    /**
     * A value of 1 shows the announcement card and 2 shows the highlight frame; any other value
     * leaves both at their layout default visibility.
     */
    private final int highlightType;

    public HighlightPagerAdapter(Activity act, int type, List<Highlight> highlights, HighlightListener listener) {
        this.activity = act;
        this.context = act;
        this.highlightType = type;
        this.highlights = highlights;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows zero pages instead of throwing.
        return (this.highlights == null) ? 0 : this.highlights.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be added to the container explicitly
        // further down.
        currentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_slider_highlight, container, false);

        CardView cvAnnouncement = (CardView) currentView.findViewById(R.id.cv_announcement);
        TextView tvAnnounceTitle = (TextView) currentView.findViewById(R.id.tv_announce_title);
        TextView tvAnnounceDesc = (TextView) currentView.findViewById(R.id.tv_announce_desc);
        TextView tvAnnounceAffectArea = (TextView) currentView.findViewById(R.id.tv_announce_affect_area);
        LinearLayout frameHighlight = (LinearLayout) currentView.findViewById(R.id.frame_highlight);
        ImageView ivThumbnail = (ImageView) currentView.findViewById(R.id.tv_thumbnail);
        TextView tvAnnounce = (TextView) currentView.findViewById(R.id.tv_announce);
        TextView tvTitle = (TextView) currentView.findViewById(R.id.tv_title);
        CardView announceContainer = (CardView) currentView.findViewById(R.id.announce_link);
        TextView tvSeeAnnounce = (TextView) currentView.findViewById(R.id.tv_see_announce);
        TextView tvAffectArea = (TextView) currentView.findViewById(R.id.tv_affect_area);

        if (this.highlightType == 1)
            cvAnnouncement.setVisibility(View.VISIBLE);

        if (this.highlightType == 2)
            frameHighlight.setVisibility(View.VISIBLE);

        Highlight highlight = highlights.get(position);

        // getMeta() and getRegions() must both be non-null here, or the copy throws a
        // NullPointerException.
        List<Region> regionList = new ArrayList<>(highlight.getMeta().getRegions());
        List<String> regionNameList = new ArrayList<>();
        for(Region region: regionList)
            regionNameList.add(region.getName());
        // Regions named North and East give "North, East"; an empty region list gives an empty
        // string.
        String region = TextUtils.join(", ", regionNameList);

        tvAnnounceTitle.setText(highlight.getTitle());
        tvAnnounceDesc.setText(highlight.getDescription());
        tvAnnounceAffectArea.setText(region);

        // The large title view shows the description and the announce view shows the title, the
        // reverse of the announcement card above.
        tvTitle.setText(highlight.getDescription());
        tvAnnounce.setText(highlight.getTitle());
        tvSeeAnnounce.setText(context.getString(R.string.label_announce_link));
        tvAffectArea.setText(region);

        // Glide requests the thumbnail at 800 by 500, shows ic_placeholder while loading and
        // img_water if loading fails.
        Glide.with(context)
                .load(highlight.getThumbnail())
                .error(R.drawable.img_water)
                .placeholder(R.drawable.ic_placeholder)
                .override(800,500)
                .into(ivThumbnail);

        container.addView(currentView, 0);
        // The lambda captures this call's position, so each page reports the index it was built
        // for, whatever page was inflated later.
        currentView.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onHighlightClick(highlights, position);
            }
        });

        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its own key, because instantiateItem returns the view itself.
        return view.equals(o);
    }

    /**
     * An empty restore and a null from saveState mean the adapter carries no page state across
     * restores.
     */
    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        // Do Nothing
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
