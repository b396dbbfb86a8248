/*
 * Handles a spinner selection in EnrolFragment. It reads the chosen Enroll from the fragment's
 * adapter, stores that item's id as the fragment's enroll type, and sets the value field's
 * keyboard to numeric for id 1 or plain text for ids 2 to 5.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.brivotro.cris.mobile.model.Enroll;
import com.brivotro.cris.mobile.utils.Logger;

class EnrolTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final EnrolFragment fragment;

    EnrolTypeSelectListener(EnrolFragment enrolFragment) {
        fragment = enrolFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Enroll enroll = fragment.adapter.getItem(position);
        Logger.logWarning("acc", enroll.getType());
        fragment.enrollType = enroll.getId();
        // Any id outside 1 to 5 leaves the field's input type as it was before.
        switch (enroll.getId()) {
            case 1:
                fragment.textValueType.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                fragment.textValueType.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
