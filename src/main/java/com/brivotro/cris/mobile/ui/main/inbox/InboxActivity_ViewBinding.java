/*
 * Connects InboxActivity's view fields and click handlers to the views in its layout, and undoes
 * all of it on unbind. For each id that has both a field and a handler, it looks the view up once,
 * casts it for the field and keeps the raw view in a private field. It then attaches a
 * DebouncingOnClickListener that calls the handler, which ignores a click that comes too soon
 * after another. The back arrow gets only a handler. unbind clears each view field, removes each
 * listener it attached, then calls the base class, and it can succeed only once.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InboxActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InboxActivity target;

    /**
     * Raw views kept only so that unbind can remove the listeners set on them; the target's own
     * fields are cleared separately.
     */
    private View backView;
    private View cancelView;
    private View deleteSelectionView;
    private View deleteAllView;
    private View deleteView;

    @UiThread
    public InboxActivity_ViewBinding(final InboxActivity target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);

        // findRequiredView fails at once when the id is missing, and the description names both
        // the field and the method for that error.
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'cancel' and method 'onCancelClicked'");
        // castView checks that the view found has the field's type before assigning it.
        target.cancel = Utils.castView(view, R.id.tv_edit, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_delete, "field 'trash' and method 'onDeleteSelectionClicked'");
        target.trash = Utils.castView(view, R.id.fl_delete, "field 'trash'", FrameLayout.class);
        deleteSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteSelectionClicked();
            }
        });

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.cardDelete = Utils.findRequiredViewAsType(source, R.id.card_delete, "field 'cardDelete'", CardView.class);

        view = Utils.findRequiredView(source, R.id.delete_all, "field 'deleteAll' and method 'onDeleteAllClicked'");
        target.deleteAll = Utils.castView(view, R.id.delete_all, "field 'deleteAll'", TextView.class);
        deleteAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteAllClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteClicked();
            }
        });

        target.frameRecycler = Utils.findRequiredViewAsType(source, R.id.frame_recycler, "field 'frameRecycler'", LinearLayout.class);

        target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
        target.secondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'secondEmptyText'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
        target.lastEmpty = Utils.findRequiredViewAsType(source, R.id.last_empty, "field 'lastEmpty'", TextView.class);

        // iv_back is bound only for its click, since InboxActivity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InboxActivity target = this.target;
        // A second unbind finds target already cleared by the first and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.title = null;
        target.cancel = null;
        target.trash = null;
        target.swipeLayout = null;
        target.recyclerView = null;
        target.cardDelete = null;
        target.deleteAll = null;
        target.delete = null;
        target.frameRecycler = null;
        target.imageEmpty = null;
        target.secondEmptyText = null;
        target.llEmpty = null;
        target.lastEmpty = null;

        // Removing the listeners drops their captured reference to target, so the views can no
        // longer call into it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteSelectionView.setOnClickListener(null);
        deleteSelectionView = null;
        deleteAllView.setOnClickListener(null);
        deleteAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base unbind runs after this class's fields and listeners are cleared.
        super.unbind();
    }
}
