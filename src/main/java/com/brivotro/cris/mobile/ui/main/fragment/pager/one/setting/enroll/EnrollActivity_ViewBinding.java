/*
 * Binds EnrollActivity's views from a layout root. Each required id is looked up and cast to its
 * field type, and the back and close frames get debounced click listeners that call onBackClick
 * and onCloseClick. unbind undoes this: it sets every bound field to null, removes both listeners,
 * then calls the base unbind. A binding can be unbound only once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.RoundedHorizontalProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnrollActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and that null is what makes a second unbind fail.
     */
    private EnrollActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view;
    private View view1;

    public EnrollActivity_ViewBinding(final EnrollActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error message.
        View view = Utils.findRequiredView(source, R.id.frame_back, "field 'frameBack' and method 'onBackClick'");
        target.frameBack = Utils.castView(view, R.id.frame_back, "field 'frameBack'", FrameLayout.class);
        this.view = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled on the main thread, so a fast double tap does not step back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);

        View view1 = Utils.findRequiredView(source, R.id.frame_close, "field 'frameClose' and method 'onCloseClick'");
        target.frameClose = Utils.castView(view1, R.id.frame_close, "field 'frameClose'", FrameLayout.class);
        this.view1 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", BlockViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedHorizontalProgressBar.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
        target.data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'data'", TextView.class);
    }

    @Override
    public void unbind() {
        EnrollActivity target = this.target;
        // Throws on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameBack = null;
        target.title = null;
        target.frameClose = null;
        target.count = null;
        target.mPager = null;
        target.progressBar = null;
        target.coordinatorLayout = null;
        target.rlScan = null;
        target.data = null;

        // Removing the listeners drops the anonymous classes that hold the activity through
        // target.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;

        // The base binding is unbound last, after this class's own fields.
        super.unbind();
    }
}
