/*
 * Shows terms content, passed as an HTML string under the "content" argument, in a WebView. The
 * fragment is injected in onCreate and inflates its layout. On view creation it wraps the HTML in
 * a white, justified page and loads it; without arguments nothing is loaded.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;

import unnamed.HtmlHelper;

public class TnCFragment extends BaseFragment {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tnc_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("type", 0);
            String html = arguments.getString("content");
            // With a null base URL and a null history URL, the wrapped markup loads directly. The
            // inline style keeps images inline with the text, caps them at the page width and
            // scales their height in proportion.
            webView.loadDataWithBaseURL(null, HtmlHelper.concat("<body bgcolor='#ffffff' text='black' style='text-align:justify'><style>img{display: inline;height: auto;max-width: 100%;}</style>", html, "</body>"), "text/html", "utf-8", null);
        }
    }
}
