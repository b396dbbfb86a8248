/*
 * Supplies a RecyclerView with billing history rows, each placing an entry on one side of a
 * timeline: bill entries on the start side with a red dot, all other entries on the end side with
 * a green dot. The adapter keeps its own copy of the list; setBills replaces it wholesale and asks
 * the view to redraw every row. onCreateViewHolder inflates the row, and the holder binds its
 * fields with Butter Knife. onBindViewHolder then picks a side by entry type and fills the texts.
 * Taps on the start group go to an optional listener, along with the position and the entry.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.bill.BillHistory;
import com.brivotro.cris.mobile.utils.Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class HistoryTimelineAdapter
        extends RecyclerView.Adapter<HistoryTimelineAdapter.ViewHolder> {
    private Context context;
    private OnHistoryClickListener listener;
    /**
     * Starts empty and is never null, so getItemCount returns 0 until setBills supplies entries.
     */
    private List<BillHistory> bills;

    public HistoryTimelineAdapter(Context context) {
        this.context = context;
        bills = new ArrayList<BillHistory>();
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillHistory history = (BillHistory) bills.get(position);

        holder.billIssued.setText(R.string.label_bill_issued);
        holder.paymentMade.setText(R.string.label_payment_made);

        // A case-sensitive substring test: "bill" or "billing" both take this branch, while "Bill"
        // or "payment" go to the else branch.
        if (history.getType().contains("bill")) {
            // Holders are recycled, so both branches set both visibilities; INVISIBLE rather than
            // GONE keeps the hidden side's space in the row.
            holder.layoutStart.setVisibility(View.VISIBLE);
            holder.layoutEnd.setVisibility(View.INVISIBLE);

            holder.month.setText(history.getHumanDate());
            // The formatted amount fills the %s placeholder, so the text reads "RM " followed by
            // it.
            holder.amount.setText(String.format("RM %s", new Object[]{Helper.formatTwoDecimals(history.getAmount())}));

            // Glide loads the drawable by resource id into the shared dot view; the other branch
            // loads the green one, so a recycled row never keeps the previous colour.
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.dot_red))
                    .into(holder.dot);
        } else {
            holder.layoutStart.setVisibility(View.INVISIBLE);
            holder.layoutEnd.setVisibility(View.VISIBLE);

            holder.month2.setText(history.getHumanDate());
            holder.amount2.setText(String.format("RM %s", new Object[]{Helper.formatTwoDecimals(history.getAmount())}));

            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.dot_green))
                    .into(holder.dot);

        }
        // A new listener replaces the old one on every bind, capturing this call's position and
        // entry; it reads the listener field at click time, so setListener called after binding
        // still takes effect. Only the start group gets a click listener.
        holder.layoutStart.setOnClickListener(view -> {
            if (listener != null) {
                listener.onHistoryClick(position, history);
            }
        });
    }

    public void setBills(List<BillHistory> list) {
        // Copies the caller's list, so later changes to it reach the adapter only through another
        // setBills call; a null list throws from the ArrayList constructor.
        bills = new ArrayList(list);
        notifyDataSetChanged();
    }

    public void setFilter(String filter) {

    }

    @Override
    public HistoryTimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HtmlHelper.inflate(parent, R.layout.item_history_timeline, parent, false));
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        LinearLayout layoutHistory;
        LinearLayout layoutStart;
        CardView cardStart;
        CardView cardEnd;
        TextView month;
        TextView amount;
        LinearLayout layoutEnd;
        TextView month2;
        TextView amount2;
        TextView billIssued;
        TextView paymentMade;
        ImageView dot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This inner holder writes the enclosing adapter's field, so Glide loads in later
            // binds use the row view's context.
            context = view.getContext();
        }
    }

    /**
     * Receives taps on a row's start group, together with the adapter position and the entry shown
     * in that row.
     */
    public static abstract interface OnHistoryClickListener {
        public abstract void onHistoryClick(int position, BillHistory history);
    }
}
