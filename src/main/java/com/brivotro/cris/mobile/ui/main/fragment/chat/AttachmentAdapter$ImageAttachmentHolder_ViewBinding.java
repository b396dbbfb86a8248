/*
 * Fills the three view fields of an ImageAttachmentHolder from the item view when an instance is
 * built. The deleteAction and imageView fields are ImageViews, and deleteView is a
 * MaterialCardView. unbind sets the three fields back to null and clears target. A second call to
 * unbind throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.design.card.MaterialCardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class AttachmentAdapter$ImageAttachmentHolder_ViewBinding implements Unbinder {

    /**
     * This is non-null only between construction and the first unbind.
     */
    private AttachmentAdapter.ImageAttachmentHolder target;

    public AttachmentAdapter$ImageAttachmentHolder_ViewBinding(
            AttachmentAdapter.ImageAttachmentHolder target, View source) {

        this.target = target;

        // Each required lookup throws if the item layout lacks the id or the view has a different
        // type.
        target.deleteAction = Utils.findRequiredViewAsType(source, R.id.deleteAction, "field 'deleteAction'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.deleteView, "field 'deleteView'",
                MaterialCardView.class);
    }

    @Override
    public void unbind() {

        AttachmentAdapter.ImageAttachmentHolder target = this.target;
        // After this check, target is set to null so a later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteAction = null;
        target.imageView = null;
        target.deleteView = null;
    }
}
