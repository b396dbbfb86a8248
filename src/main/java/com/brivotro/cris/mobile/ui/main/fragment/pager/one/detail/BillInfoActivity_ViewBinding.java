/*
 * Binds BillInfoActivity's view fields to its layout and wires the back view to onBackClicked. It
 * extends the base activity's binding, so shared views are bound first and released last. The back
 * view is looked up once and serves both as the ivBack field and as the click target. Its
 * reference is kept so that unbind can remove the click listener. unbind may run only once: a
 * second call throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillInfoActivity_ViewBinding
        extends BaseActivity_ViewBinding {
    private BillInfoActivity activity;
    private View backView;

    public BillInfoActivity_ViewBinding(BillInfoActivity target, View view) {
        super(target, view);
        activity = target;
        View back = Utils.findRequiredView(view, R.id.back, "field 'ivBack' and method 'onBackClicked'");

        target.ivBack = ((ImageView) Utils.castView(back, R.id.back, "field 'ivBack'", ImageView.class));
        backView = back;
        // Butter Knife's debouncing listener ignores rapid repeat taps, so a quick double tap
        // triggers a single back action.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
        target.month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'month'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'amount'", TextView.class);
        target.gst = Utils.findRequiredViewAsType(view, R.id.tv_gst, "field 'gst'", TextView.class);
        target.total = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'total'", TextView.class);
        target.due = Utils.findRequiredViewAsType(view, R.id.tv_due, "field 'due'", TextView.class);
    }

    @Override
    public void unbind() {
        BillInfoActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.ivBack = null;
        target.month = null;
        target.amount = null;
        target.gst = null;
        target.total = null;
        target.due = null;
        // Removing the listener breaks the link from the view to the activity, which the anonymous
        // listener captures.
        backView.setOnClickListener(null);
        backView = null;
        // Base bindings are released after this class's own, the reverse of the constructor's
        // order.
        super.unbind();
    }
}
