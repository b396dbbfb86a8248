/*
 * Lists WaterDisruption search results as cards. Each card shows the type, title, location,
 * formatted start date and status, a scheduled or unscheduled icon, and a colored progress ring
 * for the percentage. setItems and setItemsWithFilter copy the list and redraw; with a non-empty
 * filter, each bind highlights the matches in the title and location. Tapping a card logs a screen
 * and an event through the app component, then opens NewPreferredLocationDetailActivity with the
 * entry and the filter. The context field starts as the activity, and each new ViewHolder replaces
 * it with its view's context, which bind uses for colors.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.internal.AppComponent;
import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;
import com.brivotro.cris.mobile.progress.ProgressLabel;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import com.brivotro.cris.mobile.ui.main.fragment.pager.two.search.SearchConfig;

import unnamed.HtmlHelper;

public class SearchAdapter extends RecyclerView.Adapter {

    private List<WaterDisruption> items;

    private Context context;
    private Activity activity;
    private String filter;

    public SearchAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.context = activity;
        // Starts empty, so getItemCount is 0 before any items arrive.
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setFilter(String filter) {
    }

    public void setConfig(SearchConfig config) {
    }

    public void setItems(List<WaterDisruption> items) {
        this.items = new ArrayList<WaterDisruption>(items);
        notifyDataSetChanged();
    }

    public void setItemsWithFilter(List<WaterDisruption> values, String filter) {
        this.items = new ArrayList<>(values);
        // Stored for later binds and for the detail screen; a null or empty filter turns
        // highlighting off.
        this.filter = filter;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.item_water_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        WaterDisruption item = items.get(position);

        viewHolder.type.setText(item.getTypeName());
        viewHolder.description.setText(item.getTitle());
        viewHolder.location.setText(item.getLocation());
        viewHolder.date.setText(item.getStartDateFormatted());

        // Runs after setText, so the spans go onto the plain text just set and none carry over
        // from the row's previous item. Both sides are lowercased, which makes the match
        // case-insensitive.
        if (filter != null && filter.length() > 0) {
            highlightText(viewHolder.description, filter.toLowerCase());
            highlightText(viewHolder.location, filter.toLowerCase());
        }

        String pct = Helper.getDecimalPattern(item.getPercentage());

        // A percentage of zero or less hides the ring frame; the indicator below is still filled
        // either way.
        if (item.getPercentage() <= (float) 0.0) {
            viewHolder.frameIndicator.setVisibility(View.GONE);
        } else {
            viewHolder.frameIndicator.setVisibility(View.VISIBLE);
        }

        viewHolder.indicator.setMaxProgress(100.0);
        viewHolder.indicator.setCurrentProgress(item.getPercentage());
        viewHolder.indicator.setLabel(new ProgressLabel(pct, "%"));

        int color;
        // Buckets are inclusive at the top: 20 gives progress_20, 35 gives progress_40, 80 gives
        // progress_80 and 80.5 gives progress_100.
        if (item.getPercentage() <= (float) 20.0) color = context.getResources().getColor(R.color.progress_20);
        else if (item.getPercentage() <= 40.0) color = context.getResources().getColor(R.color.progress_40);
        else if (item.getPercentage() <= 60.0) color = context.getResources().getColor(R.color.progress_60);
        else if (item.getPercentage() <= 80.0) color = context.getResources().getColor(R.color.progress_80);
        else color = context.getResources().getColor(R.color.progress_100);

        viewHolder.indicator.setProgressColor(color);
        viewHolder.indicator.setGradient(CircularProgressIndicator.LINEAR_GRADIENT, color);

        // With a null status, the text view is cleared.
        if (item.getStatus() != null)
        viewHolder.status.setText(item.getStatus());
        else
        viewHolder.status.setText("");

        // Both icons are set in each branch, so a recycled card never keeps the other state.
        if (item.getType() == 1) {
            viewHolder.imgScheduled.setVisibility(View.VISIBLE);
            viewHolder.imgUnscheduled.setVisibility(View.GONE);
        } else {
            viewHolder.imgScheduled.setVisibility(View.GONE);
            viewHolder.imgUnscheduled.setVisibility(View.VISIBLE);
        }

        viewHolder.cvItem.setOnClickListener(v -> {
            ((AppComponent) ComponentProvider.getComponent(context))
                    .getPreferences().trackScreen("Water Location");

            ((AppComponent) ComponentProvider.getComponent(context))
                    .getPreferences().trackEvent("Water Location", context.getString(R.string.label_menu_water_info_full), item.getDistrictName());

            // The type is passed as a string, so type 1 becomes "1".
            NewPreferredLocationDetailActivity.start(activity, item.getId(), item.getDistrictName(), item.getType() + "", 0, filter);
        });


    }

    /**
     * Marks every occurrence of search in the view's text with a yellow background. search must be
     * lowercase and non-empty, as the caller passes it, since it is matched against the lowercased
     * text.
     */
    public void highlightText(TextView textView, String search) {
        String tvt = textView.getText().toString().toLowerCase();
        int ofe = tvt.indexOf(search, 0);
        Spannable wordToSpan = new SpannableString(textView.getText());
        // Each search resumes one past the last match start, so overlapping matches are found:
        // "aaa" with "aa" gives spans 0 to 2 and 1 to 3, and "jalan jaya" with "ja" gives spans 0
        // to 2 and 6 to 8.
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.indexOf(search, ofs);
            if (ofe == -1)
                break;
            else {
                // The span covers exactly the search length from the match start.
                wordToSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), ofe, ofe + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvItem;

        ImageView imgScheduled;

        ImageView imgUnscheduled;

        TextView type;

        TextView description;

        TextView location;

        TextView date;

        TextView status;

        CircularProgressIndicator indicator;

        FrameLayout frameIndicator;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Overwrites the adapter's shared context, which bind then reads for progress colors
            // and click tracking.
            context = view.getContext();
        }
    }
}
