/*
 * Draws a work order's history as a vertical timeline, with one row per History entry.
 * onBindViewHolder picks the row's icon from the status adjust id and colours the icon frame and
 * title. It also hides the connecting line on the last row, and hides the description and type
 * when they are missing. setHistories stores a copy of the entries along with the owning order's
 * position, which decides whether the top row is highlighted.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.complaint.History;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class WorkOrderTimelineAdapter extends RecyclerView.Adapter<WorkOrderTimelineAdapter.ViewHolder> {

    private Context context;
    private List<History> histories;
    /**
     * Position of the owning work order in the outer list; it is -1 until setHistories is called,
     * which leaves every row black.
     */
    int currentPosition = -1;

    public WorkOrderTimelineAdapter(Activity activity) {
        this.context = activity.getApplicationContext();

        histories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final History history = histories.get(position);

        // Black is the default; only the highlighted row changes it.
        int color = context.getResources().getColor(R.color.black);
        int orangeColor = context.getResources().getColor(R.color.md_orange_700);
        int greenColor = context.getResources().getColor(R.color.neon_green);

        Integer stedId = history.getWork_order_status_adjust_id();

        // Default icon. It is kept when the status id is null, in which case the icon is hidden
        // anyway, and it is also used by the final else branch.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_onsite);

        // Visibility is reset before each check because rows are recycled and may still carry GONE
        // from an earlier entry.
        holder.description.setVisibility(View.VISIBLE);
        if (history.getWork_order_description() == null)
            holder.description.setVisibility(View.GONE);

        holder.line.setVisibility(View.VISIBLE);
        // The last row has no line below it to connect to; for example, with 3 entries only
        // position 2 hides its line.
        if (position==getItemCount()-1)
            holder.line.setVisibility(View.GONE);

        // Entries with no status id keep their space in the layout but show no icon.
        if (stedId==null) {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        else {
            holder.icon.setVisibility(View.VISIBLE);
            // only the newest entry of the first work order is highlighted
            if (position==0 && currentPosition==0) {
                // Ids 7 and 8 turn the highlight orange; every other id turns it green.
                if (stedId==7||stedId==8)
                    color = orangeColor;
                else
                    color = greenColor;
            }

            // Icon by id: 1 and 14 show in progress, 5 shows en route, 10 and 11 show complete, 7
            // shows reschedule, and anything else shows on site. So id 8 is orange but shows the
            // on-site icon.
            if (stedId==1)
                drawable = context.getResources().getDrawable(R.drawable.ic_in_progress);
            else if (stedId==14)
                drawable = context.getResources().getDrawable(R.drawable.ic_in_progress);
            else if (stedId==5)
                drawable = context.getResources().getDrawable(R.drawable.ic_enroute);
            else if (stedId==10||stedId==11)
                drawable = context.getResources().getDrawable(R.drawable.ic_complete);
            else if (stedId==7)
                drawable = context.getResources().getDrawable(R.drawable.ic_reschedule);
            else drawable = context.getResources().getDrawable(R.drawable.ic_onsite);
        }

        holder.icon.setImageDrawable(drawable);
        holder.frameIcon.setCardBackgroundColor(color);
        // The title and the icon frame share one colour, so the highlight reads as a single mark.
        holder.title.setTextColor(color);
        holder.title.setText(history.getWork_order_status_adjust_name());
        holder.date.setText(history.getDate());
        holder.type.setText(history.getWork_order_type_adjust_name());
        holder.description.setText(history.getWork_order_description());

        // The type view is shown only when the work order type is non-null and non-empty, although
        // its text comes from the type adjust name.
        holder.type.setVisibility(View.VISIBLE);
        if (history.getWork_order_type()==null) {
            holder.type.setVisibility(View.GONE);
        }
        else if (history.getWork_order_type()!=null) {
            if (history.getWork_order_type().isEmpty())
                holder.type.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.item_work_order_timeline, parent, false);
        return new ViewHolder(view);
    }

    public void setHistories(List<History> histories, int currentPosition) {
        this.currentPosition = currentPosition;
        // Stores a copy, so the caller's list can change without affecting the rows until the next
        // call.
        this.histories = new ArrayList<>(histories);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TimelineView timeMarker;
        CardView frameIcon;
        ImageView line;
        ImageView icon;
        TextView title;
        TextView date;
        TextView type;
        TextView description;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Swaps the adapter's application context for the row's view context, which later
            // colour and drawable lookups then use.
            context = view.getContext();
        }
    }
}
