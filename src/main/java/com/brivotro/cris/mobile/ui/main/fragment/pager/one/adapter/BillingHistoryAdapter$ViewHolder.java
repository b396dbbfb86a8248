/*
 * Declares a package-private RecyclerView view holder subclass that has one protected constructor
 * and no fields.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter;

import android.support.v7.widget.RecyclerView;

class BillingHistoryAdapter$ViewHolder
        extends RecyclerView.ViewHolder {
    protected BillingHistoryAdapter$ViewHolder() {
        super(null);
    }
}
