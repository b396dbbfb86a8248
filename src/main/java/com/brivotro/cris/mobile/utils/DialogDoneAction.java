/*
 * A dialog click listener that finishes the given activity for whichever button it is attached to,
 * ignoring which button was pressed.
 */
package com.brivotro.cris.mobile.utils;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button action that closes the activity.
 */
public class DialogDoneAction implements DialogInterface.OnClickListener {
    private final Activity activity;

    public DialogDoneAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
