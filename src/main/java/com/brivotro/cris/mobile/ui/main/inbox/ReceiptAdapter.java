/*
 * Lists receipt rows, each a title and description pair, in a RecyclerView; InboxDetailActivity
 * fills it through setReceipts. Rows are read by position from the internal list. Each ViewHolder
 * binds its two text views and records its context.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.inbox.Receipt;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class ReceiptAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setReceipts runs.
     */
    private List<Receipt> receipts = new ArrayList<>();
    private Context context;

    public ReceiptAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Receipt receipt = this.receipts.get(position);
        viewHolder.title.setText(receipt.getTitle());
        viewHolder.description.setText(receipt.getDescription());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = HtmlHelper.inflate(parent, R.layout.item_receipt, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.receipts.size();
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list don't alter the
     * rows, then redraws every row.
     */
    public void setReceipts(List<Receipt> receipts) {
        this.receipts.clear();
        this.receipts = new ArrayList<>(receipts);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Records the item view's context in the adapter's shared context field.
            context = itemView.getContext();
        }
    }
}
