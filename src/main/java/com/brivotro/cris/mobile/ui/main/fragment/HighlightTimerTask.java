/*
 * Lets a java.util.Timer drive UI work: each tick on the timer's thread posts the stored Runnable
 * to a Handler, so the Runnable runs on that Handler's thread.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Handler;

import java.util.TimerTask;

class HighlightTimerTask extends TimerTask {
    final Handler handler;
    final Runnable runnable;

    HighlightTimerTask(WaterInfoFragment waterInfoFragment, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public void run() {
        this.handler.post(this.runnable);
    }
}
