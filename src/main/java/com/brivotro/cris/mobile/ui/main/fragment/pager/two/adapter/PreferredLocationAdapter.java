/*
 * Lists WaterDisruption entries with a type name, a title, a start date and a scheduled or
 * unscheduled marker. setItems copies the list and redraws, and onBindViewHolder fills a recycled
 * ViewHolder from the entry at its position. Tapping a row passes its position and entry to the
 * listener from setListener, if one is set.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.utils.Helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HtmlHelper;

public class PreferredLocationAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<WaterDisruption> items = new ArrayList<>();

    private OnDisruptionClickListener listener;
    private Context context;

    /**
     * The argument is not stored; the context field is set when a ViewHolder is created.
     */
    public PreferredLocationAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnDisruptionClickListener listener) {
        this.listener = listener;
    }

    public interface OnDisruptionClickListener {
        void onItemClick(int index, WaterDisruption item);
    }

    public void setItems(List<WaterDisruption> items) {
        // A copy, so later edits to the caller's list do not show until setItems runs again; a
        // null argument throws.
        this.items = new ArrayList<WaterDisruption>(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.item_pref_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final WaterDisruption item = items.get(position);

        viewHolder.type.setText(item.getTypeName());
        viewHolder.description.setText(item.getTitle());
        // The start date is in seconds. The pattern uses HH, the 24-hour clock, like the
        // server's start_date_formatted that the search rows show.
        viewHolder.date.setText(new SimpleDateFormat("MMM dd yyyy, HH:mm", Locale.US).format(Helper.dateFromSeconds(item.getStartDate())));

        // Type 1 shows the date row and the scheduled icon; any other type hides the date and
        // shows the unscheduled icon. Both branches set all three views because a recycled holder
        // may carry the other state.
        if (item.getType() == 1) {
            viewHolder.lDate.setVisibility(View.VISIBLE);
            viewHolder.imgScheduled.setVisibility(View.VISIBLE);
            viewHolder.imgUnscheduled.setVisibility(View.GONE);
        } else {
            viewHolder.lDate.setVisibility(View.GONE);
            viewHolder.imgScheduled.setVisibility(View.GONE);
            viewHolder.imgUnscheduled.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the one from the previous bind, so a recycled row reports its
        // current position and item; with no listener set, the tap does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView type;
        TextView description;
        TextView date;
        LinearLayout lDate;
        ImageView imgScheduled;
        ImageView imgUnscheduled;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }

    }
}
