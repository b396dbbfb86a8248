/*
 * Connects InfoFragment's view to its field and click handlers. The constructor looks up call_us
 * and three tap frames in the inflated source view and sets a listener on each frame. unbind
 * undoes every one of those assignments. The three view fields are kept so that unbind can remove
 * their listeners. The help and contact frames forward to fragment methods, while the ask frame
 * opens InfoCenterActivity directly.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.main.fragment.InfoCenterActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private InfoFragment target;

    private View viewFrameHelp;
    private View viewFrameContact;
    private View viewFrameAsk;

    @UiThread
    public InfoFragment_ViewBinding(final InfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookup: a missing or wrongly typed call_us view makes construction fail, and
        // the quoted name appears in the message.
        target.callUs = Utils.findRequiredViewAsType(source, R.id.call_us, "field 'callUs'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.frame_help, "method 'onLoginClick'");
        viewFrameHelp = view;
        // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onLoginClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.frame_contact, "method 'onRegisterCLick'");
        viewFrameContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRegisterCLick();
            }
        });
        // The quoted method name only feeds the error text; the handler below calls no such method
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.frame_ask, "method 'onPayClick'");
        viewFrameAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                InfoCenterActivity.start(target.getActivity());
            }
        });
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // A second unbind fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callUs = null;

        // Listeners are removed before the fields are nulled, so the views stop holding handlers
        // that capture the target.
        viewFrameHelp.setOnClickListener(null);
        viewFrameHelp = null;
        viewFrameContact.setOnClickListener(null);
        viewFrameContact = null;
        viewFrameAsk.setOnClickListener(null);
        viewFrameAsk = null;

        // The base class clears its own bindings after this subclass's.
        super.unbind();
    }
}
