/*
 * Binds SearchActivity's search box, clear and cancel controls, empty label and pager from the
 * inflated layout, failing with the field's name if any id is missing or has the wrong type. The
 * clear and cancel views also get click listeners that call onClearClicked and onCancelClicked.
 * unbind nulls every field, detaches both listeners and throws IllegalStateException on a second
 * call.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchActivity target;

    private View clearView;
    private View cancelView;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.frameSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'frameSearch'", FrameLayout.class);
        target.textSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'textSearch'", EditText.class);

        // The view is fetched once untyped and then cast, so the same instance serves as the
        // field, the click target and the reference kept for unbind.
        View clearViewTmp = Utils.findRequiredView(source, R.id.fl_close, "field 'frameClear' and method 'onClearClicked'");
        target.frameClear = Utils.castView(clearViewTmp, R.id.fl_close, "field 'frameClear'", FrameLayout.class);
        // Kept so unbind can detach the click listener.
        clearView = clearViewTmp;

        // The debouncing listener ignores a click that comes right after another one, so one burst
        // of taps clears the field once.
        clearViewTmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClicked();
            }
        });

        target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'empty'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);

        View cancelViewTmp = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'onCancelClicked'");
        target.cancel = Utils.castView(cancelViewTmp, R.id.tv_cancel, "field 'cancel'", TextView.class);
        cancelView = cancelViewTmp;

        // Debounced like the clear control, which guards onCancelClicked and its onBackPressed
        // against repeated clicks in quick succession.
        cancelViewTmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.frameSearch = null;
        target.textSearch = null;
        target.frameClear = null;
        target.empty = null;
        target.mPager = null;
        target.cancel = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        clearView.setOnClickListener(null);
        clearView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
