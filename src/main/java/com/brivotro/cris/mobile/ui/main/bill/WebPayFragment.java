/*
 * A fragment that declares a private WebChromeClient subclass overriding WebView's page-load
 * progress callback.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class WebPayFragment extends BaseFragment {
    private class AISWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            throw null;
        }
    }
}
