/*
 * Binds MainImageActivity's view fields to the views with matching ids under the given root, and
 * clears them again on unbind. The constructor lets the base binding run first. It then looks up
 * each id and checks the view's type, so a missing view or a wrong type fails at once instead of
 * later as a null or a cast error. unbind drops the target, nulls every field it set, then calls
 * the base class.
 */
package com.brivotro.cris.mobile.ui.main.image;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MainImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainImageActivity target;

    @UiThread
    public MainImageActivity_ViewBinding(MainImageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'cToolbar'", Toolbar.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
        target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainImageActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can succeed only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.first = null;
        target.tvTitle = null;
        target.tvTitleSub = null;
        target.cToolbar = null;
        target.end = null;
        target.download = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // The base unbind runs last, after this class's own fields have been cleared.
        super.unbind();
    }
}
