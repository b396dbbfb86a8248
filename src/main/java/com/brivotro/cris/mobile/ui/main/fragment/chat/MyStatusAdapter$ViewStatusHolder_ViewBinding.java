/*
 * Looks up the six views of a status list row by id and stores them in the ViewStatusHolder
 * fields, then clears them again on unbind. The constructor fills every field at once and unbind
 * releases them, so each binding object serves one bind and one unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class MyStatusAdapter$ViewStatusHolder_ViewBinding implements Unbinder {
    private MyStatusAdapter.ViewStatusHolder target;

    public MyStatusAdapter$ViewStatusHolder_ViewBinding(MyStatusAdapter.ViewStatusHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent from the row layout,
        // and casts the found view to the requested class.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.typeItem = Utils.findRequiredViewAsType(source, R.id.type_item, "field 'typeItem'", TextView.class);
        target.referenceNo = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'referenceNo'", TextView.class);
        target.itemModal = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'itemModal'", CardView.class);
        target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'details'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStatusAdapter.ViewStatusHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.status = null;
        target.typeItem = null;
        target.referenceNo = null;
        target.itemModal = null;
        target.dateStart = null;
        target.details = null;
    }
}
