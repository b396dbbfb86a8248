/*
 * Attaches ModalChatFragment's toolbar, title and list views by id on top of the base fragment's
 * bindings, and routes taps on the end icon to onEndClick. unbind reverses this: it nulls the
 * fields and removes the click listener, then lets the base class release its own bindings. It
 * throws if run a second time.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModalChatFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ModalChatFragment target;
    /**
     * Kept so unbind can remove the listener from the same view after the target's end field is
     * nulled.
     */
    private View endView;

    public ModalChatFragment_ViewBinding(ModalChatFragment target, View source) {
        super(target, source);
        this.target = target;
        target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        // The view is fetched untyped first because it serves two bindings: the end field, cast to
        // ImageView, and the onEndClick handler.
        View view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onEndClick'");
        target.end = Utils.castView(view, R.id.end, "field 'end'", ImageView.class);
        endView = view;
        // DebouncingOnClickListener drops further taps until the current one has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        ModalChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.first = null;
        target.tvTitle = null;
        target.tvTitleSub = null;
        target.end = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.coordinatorLayout = null;
        // The listener is cleared before the base unbind so the end view no longer calls into the
        // fragment.
        endView.setOnClickListener(null);
        endView = null;
        super.unbind();
    }
}
