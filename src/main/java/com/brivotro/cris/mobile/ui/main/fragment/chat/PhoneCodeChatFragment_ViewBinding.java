/*
 * Connects the phone code fragment's list, title and close frame to its layout, adding to the
 * bindings made by BaseFragment_ViewBinding. A tap on the close frame calls onCloseClick. unbind
 * clears the fields and the listener before letting the base binding unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneCodeChatFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PhoneCodeChatFragment target;

    private View closeView;

    public PhoneCodeChatFragment_ViewBinding(final PhoneCodeChatFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws if frame_close is absent, naming onCloseClick in the message.
        closeView = Utils.findRequiredView(source, R.id.frame_close, "method 'onCloseClick'");
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a
        // double tap does not run onCloseClick twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneCodeChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;

        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
