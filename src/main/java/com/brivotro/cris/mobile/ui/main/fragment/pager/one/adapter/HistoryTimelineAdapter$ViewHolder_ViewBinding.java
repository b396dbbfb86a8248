/*
 * Connects each of the twelve view fields of a timeline row holder to its view in the inflated
 * row, and clears those references later. The constructor stores the holder and then fills every
 * field through required, type-checked lookups. A layout that lacks any of these ids, or holds a
 * view of another type under one, therefore fails while binding. unbind may run only once: it
 * nulls the stored holder first, so a second call throws instead of clearing again.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class HistoryTimelineAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    /**
     * The holder being bound; null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private HistoryTimelineAdapter.ViewHolder target;

    public HistoryTimelineAdapter$ViewHolder_ViewBinding(HistoryTimelineAdapter.ViewHolder target, View view) {
        this.target = target;
        target.layoutHistory = Utils.findRequiredViewAsType(view, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
        target.layoutStart = Utils.findRequiredViewAsType(view, R.id.ll_start, "field 'layoutStart'", LinearLayout.class);
        target.cardStart = Utils.findRequiredViewAsType(view, R.id.cv_start, "field 'cardStart'", CardView.class);
        target.cardEnd = Utils.findRequiredViewAsType(view, R.id.cv_end, "field 'cardEnd'", CardView.class);
        target.month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'month'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'amount'", TextView.class);

        // The ll_end group and its month2 and amount2 texts are the ones the adapter fills for
        // entries whose type does not contain "bill".
        target.layoutEnd = Utils.findRequiredViewAsType(view, R.id.ll_end, "field 'layoutEnd'", LinearLayout.class);
        target.month2 = Utils.findRequiredViewAsType(view, R.id.tv_month_2, "field 'month2'", TextView.class);
        target.amount2 = Utils.findRequiredViewAsType(view, R.id.tv_amount_2, "field 'amount2'", TextView.class);

        target.dot = Utils.findRequiredViewAsType(view, R.id.iv_dot, "field 'dot'", ImageView.class);
        target.billIssued = Utils.findRequiredViewAsType(view, R.id.tv_bill_issued, "field 'billIssued'", TextView.class);
        target.paymentMade = Utils.findRequiredViewAsType(view, R.id.tv_payment_made, "field 'paymentMade'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryTimelineAdapter.ViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call, even if clearing
        // is interrupted.
        target = null;
        // Drops the holder's references to the row views so the holder no longer keeps that view
        // tree reachable.
        holder.layoutHistory = null;
        holder.layoutStart = null;
        holder.cardStart = null;
        holder.cardEnd = null;
        holder.month = null;
        holder.amount = null;
        holder.layoutEnd = null;
        holder.month2 = null;
        holder.amount2 = null;
        holder.dot = null;
        holder.billIssued = null;
        holder.paymentMade = null;
    }
}
