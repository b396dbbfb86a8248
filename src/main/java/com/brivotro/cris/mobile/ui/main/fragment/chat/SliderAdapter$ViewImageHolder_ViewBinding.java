/*
 * Finds the card, image, text frame and text views of a slider item by id and stores them in the
 * ViewImageHolder. unbind nulls them again so the holder stops referencing the views.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class SliderAdapter$ViewImageHolder_ViewBinding implements Unbinder {
    private SliderAdapter.ViewImageHolder target;

    public SliderAdapter$ViewImageHolder_ViewBinding(SliderAdapter.ViewImageHolder target,
                                                     View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing, and
        // casts the view to the given class.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.frameText = Utils.findRequiredViewAsType(source, R.id.frame_text, "field 'frameText'", FrameLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        SliderAdapter.ViewImageHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws instead of running twice.
        this.target = null;

        target.cardView = null;
        target.imageView = null;
        target.frameText = null;
        target.textView = null;
    }
}
