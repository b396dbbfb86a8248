/*
 * Looks up the zoomable image view by id inside one list row and stores it in that row's
 * ViewHolder. unbind clears the field and the stored holder; a second call throws, because the
 * holder reference is already null.
 */
package com.brivotro.cris.mobile.ui.main.image;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.utils.zoom.ZoomImageView;

import butterknife.internal.Utils;

public class MainImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainImageAdapter.ViewHolder target;

    @UiThread
    public MainImageAdapter$ViewHolder_ViewBinding(MainImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZoomImageView.class);
    }

    @Override
    public void unbind() {
        MainImageAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
    }
}
