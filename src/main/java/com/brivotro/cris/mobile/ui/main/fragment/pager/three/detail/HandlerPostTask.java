/*
 * Adapts a java.util.Timer tick to a Handler: each run posts the stored Runnable to the handler's
 * thread, so scheduled work runs there rather than on the timer's thread.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.os.Handler;

import java.util.TimerTask;

class HandlerPostTask extends TimerTask {
    final Handler handler;
    final Runnable runnable;

    HandlerPostTask(NewsDetailActivity newsDetailActivity, Handler controller, Runnable aHandler) {
        this.handler = controller;
        this.runnable = aHandler;
    }

    @Override
    public void run() {
        this.handler.post(this.runnable);
    }
}
