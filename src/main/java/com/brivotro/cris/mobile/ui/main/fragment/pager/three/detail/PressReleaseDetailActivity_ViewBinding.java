/*
 * Wires PressReleaseDetailActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the matching activity field. It attaches a long-click on the
 * description and a debounced click on the share icon, forwarding them to the activity's methods.
 * unbind reverses this: it nulls every field and detaches both listeners, then hands off to the
 * parent binding. A second unbind throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.CustomScrollView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PressReleaseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PressReleaseDetailActivity target;
    /**
     * Kept only so unbind can detach the long-click listener.
     */
    private View descriptionView;
    private View endView;

    public PressReleaseDetailActivity_ViewBinding(PressReleaseDetailActivity target, View source) {
        // The parent binds its own views first.
        super(target, source);
        this.target = target;
        target.titleArticle = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleArticle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
        // The description string names both the field and the method in the error raised if the
        // view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_desc, "field 'description' and method 'onDesLongClick'");
        target.description = Utils.castView(view, R.id.tv_desc, "field 'description'", TextView.class);
        this.descriptionView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler's boolean is returned unchanged, so it decides whether the long
                // press is consumed.
                return target.onDesLongClick();
            }
        });
        target.pressText = Utils.findRequiredViewAsType(source, R.id.press_release, "field 'pressText'", WebView.class);
        target.cvVisit = Utils.findRequiredViewAsType(source, R.id.cv_visit_fb, "field 'cvVisit'", CardView.class);
        target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'cToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onShareClicked'");
        target.end = Utils.castView(view, R.id.end, "field 'end'", ImageView.class);
        this.endView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap does
        // not open two share choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClicked();
            }
        });
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frameLoading'", FrameLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        PressReleaseDetailActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran; repeating it is rejected rather than
            // ignored.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call sees the bindings as gone.
            this.target = null;
            target.titleArticle = null;
            target.date = null;
            target.description = null;
            target.pressText = null;
            target.cvVisit = null;
            target.first = null;
            target.tvTitle = null;
            target.tvTitleSub = null;
            target.cToolbar = null;
            target.end = null;
            target.layoutImage = null;
            target.scrollView = null;
            target.loading = null;
            target.frameLoading = null;
            target.layoutLoading = null;
            target.coordinatorLayout = null;
            // The listeners hold the target, so they are detached before the saved views are
            // dropped.
            this.descriptionView.setOnLongClickListener(null);
            this.descriptionView = null;
            this.endView.setOnClickListener(null);
            this.endView = null;
            // The parent unbinds last, after this class's fields are cleared.
            super.unbind();
        }
    }
}
