package com.brivotro.cris.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that plays an embedded video; it runs scripts, and plays without a tap.
 */
public class FacebookPlayer extends WebView {

    public FacebookPlayer(Context context) {
        super(context);
        init();
    }

    public FacebookPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
