/*
 * Fills the single imageView field of a ViewAttachmentHolder from the item view, and clears it
 * again on unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class AttachmentAdapter$ViewAttachmentHolder_ViewBinding implements Unbinder {

    private AttachmentAdapter.ViewAttachmentHolder target;

    public AttachmentAdapter$ViewAttachmentHolder_ViewBinding(
            AttachmentAdapter.ViewAttachmentHolder target, View source) {

        this.target = target;

        // This looks up R.id.image_view, not the R.id.imageView id used by the other bindings, so
        // the item layout must use that id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {

        AttachmentAdapter.ViewAttachmentHolder target = this.target;
        // A second unbind throws once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
