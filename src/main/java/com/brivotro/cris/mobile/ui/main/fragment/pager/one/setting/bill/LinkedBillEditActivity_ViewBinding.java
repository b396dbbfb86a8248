/*
 * Binds LinkedBillEditActivity to its layout in the ButterKnife style. The constructor looks up
 * each required view by id and assigns it to a field of the activity, then connects four clickable
 * views (update, cancel, back and unsubscribe) to the matching activity methods. unbind undoes
 * this: it clears the activity's fields, removes the click listeners and then hands over to the
 * base binding. The constructor must run after the layout is set, since each lookup reads from the
 * given source view.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkedBillEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private LinkedBillEditActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View viewUpdate;
    private View viewCancel;
    private View viewBack;
    private View viewUnsubscribe;

    public LinkedBillEditActivity_ViewBinding(final LinkedBillEditActivity target, View source) {
        // The base binding runs first and binds the fields shared by every BaseActivity.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an error that uses the quoted description if the id is missing or
        // the view is of another type.
        target.textUser = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'textUser'", TextView.class);
        target.textAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'textAccount'", TextView.class);
        target.textBillAddress = Utils.findRequiredViewAsType(source, R.id.tv_bill_address, "field 'textBillAddress'", TextView.class);
        target.textNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'textNickName'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvType'", TextView.class);
        target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc_title, "field 'tvAcc'", TextView.class);
        target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBill'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_title, "field 'tvNickname'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.frameRadio = Utils.findRequiredViewAsType(source, R.id.frame_radio, "field 'frameRadio'", LinearLayout.class);
        target.radioOption = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioOption'", RadioGroup.class);
        target.frameUnsubscribe = Utils.findRequiredViewAsType(source, R.id.frame_unsubscribe, "field 'frameUnsubscribe'", LinearLayout.class);
        // The clickable views are looked up by id without a type cast, because only
        // setOnClickListener is needed on them.
        view = Utils.findRequiredView(source, R.id.cv_update, "method 'onUpdateClicked'");
        viewUpdate = view;
        // The debouncing listener ignores rapid repeat taps, so the update request cannot be sent
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_cancel, "method 'onCancelClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unsubscribe, "method 'onUnsubscribeClicked'");
        viewUnsubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnsubscribeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LinkedBillEditActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields means that later callbacks that reach them after
        // unbind will fail rather than touch detached views.
        target.textUser = null;
        target.textAccount = null;
        target.textBillAddress = null;
        target.textNickName = null;
        target.tvType = null;
        target.tvAcc = null;
        target.tvBill = null;
        target.tvNickname = null;
        target.tvUpdate = null;
        target.frameRadio = null;
        target.radioOption = null;
        target.frameUnsubscribe = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUnsubscribe.setOnClickListener(null);
        viewUnsubscribe = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
