/*
 * Abstract base row holder that owns a title view, which its binding class fills; subclasses must
 * provide the click and expansion-update handlers that it declares.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class TitlePagerAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

    TextView title;

    protected TitlePagerAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
