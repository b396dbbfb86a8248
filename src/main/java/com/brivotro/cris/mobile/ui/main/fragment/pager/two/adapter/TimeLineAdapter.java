/*
 * RecyclerView adapter for the timeline of a water disruption, one row per Timeline entry.
 * setItems replaces the backing list with a copy and refreshes every row. Each bound row shows the
 * formatted time, the info parsed from HTML into a TextView, and the same info rendered as a page
 * in a WebView. Holders are bound to their views by ButterKnife when they are created.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Timeline;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {

    private List<Timeline> timelines;
    private Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeMarker;
        TextView infoDate;
        TextView infoDetail;
        WebView wvInfoDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The adapter's context field is filled here from the row view, each time a holder is
            // created.
            context = view.getContext();
        }
    }


    public TimeLineAdapter(Activity activity) {
        activity.getApplicationContext();
        timelines = new ArrayList<>();
    }

    @Override
    public TimeLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = HtmlHelper.inflate(parent, R.layout.timeline_water, parent, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Timeline timeline = timelines.get(position);
        holder.infoDate.setText(timeline.getInfo_time_formatted());
        holder.infoDetail.setText(Html.fromHtml(timeline.getInfo()));
        // The info HTML is wrapped in a body with a white background and black text, and loaded as
        // UTF-8 text/html with no base URL.
        holder.wvInfoDetail.loadDataWithBaseURL(null, HtmlHelper.newBuilder("<body bgcolor='#ffffff' text='black'>")
                .append(timeline.getInfo())
                .append("</body>")
                .toString(), "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        // The count follows the copy made in setItems, so it starts at 0 until items are set.
        return timelines.size();
    }

    public void setItems(List<Timeline> timelines) {
        // Copying means later edits to the caller's list don't change the rows until setItems runs
        // again; a null list throws NullPointerException from the ArrayList constructor.
        this.timelines = new ArrayList<>(timelines);
        notifyDataSetChanged();
    }
}
