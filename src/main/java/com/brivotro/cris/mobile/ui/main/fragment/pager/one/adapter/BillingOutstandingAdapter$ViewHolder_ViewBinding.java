/*
 * Looks up the month text view in an item view through Butter Knife's required lookup, which fails
 * when the id is missing or the view is not a TextView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class BillingOutstandingAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    public BillingOutstandingAdapter$ViewHolder_ViewBinding(BillingOutstandingAdapter$ViewHolder holder, View view) {
        TextView month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'month'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
