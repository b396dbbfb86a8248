/*
 * Looks up the pay-date text view in an item view through Butter Knife's required lookup, which
 * fails when the id is missing or the view is not a TextView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class BillingHistoryAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    public BillingHistoryAdapter$ViewHolder_ViewBinding(BillingHistoryAdapter$ViewHolder holder, View view) {
        TextView payDate = Utils.findRequiredViewAsType(view, R.id.tv_pay_date, "field 'payDate'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
