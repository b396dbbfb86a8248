/*
 * Connects an AttachementViewActivity to its layout. The constructor looks up views in source,
 * stores them in the activity's package-private fields, and sends clicks on the close view to
 * onCloseImage through a debouncing listener. unbind undoes this: it clears the fields, detaches
 * the listener, then lets the superclass clear its own bindings.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachementViewActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * This stays non-null until unbind runs; a null value marks the bindings as cleared.
     */
    private AttachementViewActivity target;

    public AttachementViewActivity_ViewBinding(AttachementViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);

        View view;
        // Butter Knife's required lookup throws if the layout has no view with this id, so a
        // layout without close fails at bind time, not on click.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseImage'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
        // The view is kept here so that unbind can remove its click listener.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseImage();
            }
        });
    }

    @Override
    public void unbind() {

        AttachementViewActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.close = null;

        closeView.setOnClickListener(null);
        closeView = null;

        // The superclass is cleared last, after this class has released its own fields.
        super.unbind();
    }

    private View closeView;
}
