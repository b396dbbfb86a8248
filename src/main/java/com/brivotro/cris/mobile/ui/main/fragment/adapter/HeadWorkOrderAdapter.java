/*
 * Lists work orders as expandable rows, each holding a nested list of that order's history
 * entries. For each bind, onBindViewHolder creates a new WorkOrderTimelineAdapter, passes it the
 * order's histories and the row position, and sets the starting expanded state. Tapping the title
 * then toggles the section and turns the arrow. Orders come in only through setOrders, which
 * copies the list and redraws all rows.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.complaint.HeadWorkOrder;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class HeadWorkOrderAdapter extends RecyclerView.Adapter<HeadWorkOrderAdapter.ViewHolder> {

    private List<HeadWorkOrder> orders;
    Context context;
    /**
     * Holds only the adapter from the latest bind, since each bind replaces it.
     */
    WorkOrderTimelineAdapter timelineAdapter;
    Activity activity;

    public HeadWorkOrderAdapter(Activity activity) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        orders = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HeadWorkOrder headWorkOrder = orders.get(position);

        // A new timeline adapter for each bind keeps one row's histories from appearing in
        // another, recycled row.
        timelineAdapter = new WorkOrderTimelineAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        holder.recyclerView.setAdapter(timelineAdapter);
        // The row position tells the timeline whether this is the first order, which is the only
        // one whose top entry gets a highlight colour.
        timelineAdapter.setHistories(headWorkOrder.getHistories(), position);

        // Each rebind resets the state: row 0 starts open with the arrow at -90 degrees, and all
        // other rows start closed at 90, so a toggle does not survive a rebind.
        if (position==0) {
            holder.expandData.setVisibility(View.VISIBLE);
            holder.arrow.setRotation(-90f);
        }
        else {
            holder.expandData.setVisibility(View.GONE);
            holder.arrow.setRotation(90f);
        }

        holder.title.setText(headWorkOrder.getTitle());

        holder.frameTitle.setOnClickListener(view-> {

            // Reads the current visibility instead of stored state, so each tap flips whatever is
            // on screen.
            if (holder.expandData.getVisibility()==View.GONE) {
                holder.expandData.setVisibility(View.VISIBLE);
                holder.arrow.setRotation(-90f);
            }
            else {
                holder.expandData.setVisibility(View.GONE);
                holder.arrow.setRotation(90f);
            }

        });

    }

    @Override
    public HeadWorkOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.head_item_work_order, parent, false);
        return new HeadWorkOrderAdapter.ViewHolder(view);
    }

    public void setOrders(List<HeadWorkOrder> orders) {
        // Copies the list, so later changes to the caller's list do not appear until setOrders is
        // called again.
        this.orders = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        LinearLayout frameTitle;
        TextView title;
        ImageView arrow;
        LinearLayout expandData;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Overwrites the adapter's application context with the row's view context.
            context = view.getContext();
        }
    }
}
