/*
 * Looks up the list, the empty-state panel and its two text views in the inflated layout and
 * stores them in ScheduledFragment's fields, failing with the field's name if an id is absent or
 * has the wrong type. unbind clears all four and throws IllegalStateException if called a second
 * time.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ScheduledFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ScheduledFragment target;

    public ScheduledFragment_ViewBinding(ScheduledFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
        // The title text comes from second_empty_text and the body from last_empty;
        // updateDisruptions writes into both.
        target.titleEmpty = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'titleEmpty'", TextView.class);
        target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.last_empty, "field 'contentEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduledFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;
        target.ll_empty = null;
        target.titleEmpty = null;
        target.contentEmpty = null;

        super.unbind();
    }
}
