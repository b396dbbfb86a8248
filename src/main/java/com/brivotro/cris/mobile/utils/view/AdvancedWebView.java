package com.brivotro.cris.mobile.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that AdvancedWebView$2's chrome client belongs to. It must declare no anonymous
 * class, since its first would be compiled under that same name.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
