/*
 * Shows a list of complaints as cards, choosing which getters fill each card from the type given
 * at construction. setComplaints swaps in a new list and redraws every row. onBindViewHolder reads
 * the row's complaint and writes the reference number, upper-cased status, category and start
 * date. It also wires the card click to the listener set through setItemClickListener.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;

import java.util.List;

import unnamed.HtmlHelper;

public class MyStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setComplaints is called, and in that case getItemCount reports zero rows.
     */
    private List<ComplaintList> complaints;
    /**
     * Selects the field mapping in onBindViewHolder, which handles 1, 2 or 3; any other value sets
     * only the details label.
     */
    int type;

    public MyStatusAdapter(Context context, int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return (complaints == null) ? 0 : complaints.size();
    }

    private MyStatusAdapter.OnItemClickListener clickListener;

    public void setItemClickListener(MyStatusAdapter.OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setFilter(String query) {

    }

    /**
     * Stores the caller's list itself, not a copy, and notifyDataSetChanged makes every visible
     * row rebind.
     */
    public void setComplaints(List<ComplaintList> complaints) {
        this.complaints = complaints;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewStatusHolder(HtmlHelper.inflate(parent, R.layout.item_complaint_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ComplaintList complaint = complaints.get(position);
        final ViewStatusHolder viewHolder = (ViewStatusHolder) holder;

        viewHolder.details.setText(R.string.label_details);
        // Case 1 takes status from getComplaint_status and category from
        // getCategory().getCategory_name(); case 2 uses getTicketStatusFormatted and
        // getCategory().getName(); case 3 uses getTicketStatusFormatted and the complaint's own
        // getCategory_name.
        switch (type) {
            case 1:
                viewHolder.referenceNo.setText(complaint.getSf_case_number());
                // Upper-casing uses the default locale, so a status of open shows as OPEN.
                viewHolder.status.setText(complaint.getComplaint_status().toUpperCase());
                viewHolder.typeItem.setText(complaint.getCategory().getCategory_name());
                viewHolder.dateStart.setText(complaint.getCase_start_date());
                // The listener is called without a null check, so setItemClickListener must run
                // before a card is tapped; it receives the bound position and the ComplaintList.
                viewHolder.itemModal.setOnClickListener(v -> clickListener.onItemClick(position, complaint));
                break;
            case 2:
                viewHolder.referenceNo.setText(complaint.getSf_case_number());
                viewHolder.status.setText(complaint.getTicketStatusFormatted().toUpperCase());
                viewHolder.typeItem.setText(complaint.getCategory().getName());
                viewHolder.dateStart.setText(complaint.getCase_start_date());
                viewHolder.itemModal.setOnClickListener(v -> clickListener.onItemClick(position, complaint));
                break;
            case 3:
                viewHolder.referenceNo.setText(complaint.getSf_case_number());
                viewHolder.status.setText(complaint.getTicketStatusFormatted().toUpperCase());
                viewHolder.typeItem.setText(complaint.getCategory_name());
                viewHolder.dateStart.setText(complaint.getCase_start_date());
                viewHolder.itemModal.setOnClickListener(v -> clickListener.onItemClick(position, complaint));
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object object);
    }

    /**
     * Fields are package-visible so the view binding class can assign them during
     * ButterKnife.bind.
     */
    protected class ViewStatusHolder extends RecyclerView.ViewHolder {
        TextView status;

        TextView typeItem;

        TextView referenceNo;

        TextView details;

        CardView itemModal;

        TextView dateStart;

        public ViewStatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
