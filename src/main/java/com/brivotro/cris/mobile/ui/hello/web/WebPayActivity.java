/*
 * Hosts a web payment page in a WebView below a toolbar. onCreate sets up the toolbar, progress
 * bar and WebView and registers a JavaScript bridge. loadPaybill then builds the page address from
 * the intent's account id and loads it. PageClient drives the header while pages load.
 * onPageStarted shows the progress frame and clears pageLoaded, onPageFinished hides it, shows the
 * page title and sets pageLoaded, and a load error switches to a bundled error page. The view
 * fields are assigned by WebPayActivity_ViewBinding, and onCreate uses them right after
 * setContentView.
 */
package com.brivotro.cris.mobile.ui.hello.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.utils.AnimateProgressBar;
import com.brivotro.cris.mobile.utils.Logger;

import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.transition.Transition;
import unnamed.HtmlHelper;

public class WebPayActivity extends BaseActivity {

    TextView title;
    ImageView iconRight;

    Toolbar toolbar;

    AppBarLayout appbar;

    WebView webview;

    TextView subTitle;
    LinearLayout titleWrapper;
    FrameLayout progressBarFrame;
    AnimateProgressBar progressBar;


    /**
     * Address from the last loadPaybill call. The reload icon reloads this address, not whatever
     * page the user has navigated to since.
     */
    String reloadUrl;
    /**
     * True only between onPageFinished and the next onPageStarted, so onReload is ignored while a
     * page is still loading.
     */
    boolean pageLoaded = false;

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and only with no earlier page does it close the
        // activity.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden, so the text goes into the layout's own title view
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            title.setText("Example Water PayNet");
            // The up arrow finishes the activity outright, skipping the WebView history that the
            // back key walks.
            toolbar.setNavigationOnClickListener(v -> WebPayActivity.this.finish());
        }

        // A scale of 0 to 100 matches the percentage reported to onProgressChanged. The bar shows
        // 10 until the first report arrives.
        progressBar.setMax(100);
        progressBar.setProgress(10);

        webview.getSettings().setSupportZoom(true);
        // Needed for the javascript: URL that onPageFinished loads to call the bridge.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new AISWebChromeClient());
        webview.setWebViewClient(new PageClient());
        // Exposes JsBridge to page scripts under this name; the script in onPageFinished calls its
        // showHTML.
        webview.addJavascriptInterface(new JsBridge(), "BrivoTroApp");

        // Acts only on the release of the back key, going back when there is history. Every other
        // event returns false and is handled normally.
        webview.setOnKeyListener((v, i, e) -> {
            if (i == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
                if (webview.canGoBack()) {
                    webview.goBack();
                    return true;
                }
            }
            return false;
        });

        loadPaybill();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void onReload() {
        // Does nothing until the current page has finished, so a tap on the reload icon during
        // loading is dropped.
        if (pageLoaded)
            webview.loadUrl(reloadUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void loadPaybill() {
        StringBuilder stringBuilder = HtmlHelper.buildUrl("https://cris.examplewater.example/webcenter/portal/public/pages_paybill?param=M&accountId=");
        // The extra is appended as is; if it is absent, StringBuilder.append writes the text null.
        stringBuilder.append(getIntent().getStringExtra("account_id"));
        // Stored before loading so onReload can repeat the same request.
        reloadUrl = stringBuilder.toString();
        webview.loadUrl(reloadUrl);
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL contains "", so the WebView always loads the URL itself
            if (url.contains(""))
                return false;
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // Each resource request shows the subtitle again, which onPageFinished then hides.
            subTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Hands the page body to the JS bridge
                view.loadUrl("javascript:BrivoTroApp.showHTML(document.getElementsByTagName('body')[0].innerHTML);");

                progressBarFrame.setVisibility(View.GONE);
                progressBar.setProgress(100);

                // The title is set while the subtitle is hidden just below, and it shows again on
                // the next resource load.
                subTitle.setText(view.getTitle());
                subTitle.setSelected(true);
                subTitle.setVisibility(View.GONE);

                iconRight.clearAnimation();

                pageLoaded = true;

            } catch (Exception e) {
                Logger.logWarning("", e.getMessage());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // While loading, the subtitle shows the address, with marquee selection off until
                // the title replaces it.
                subTitle.setText(view.getUrl());
                subTitle.setSelected(false);

                Transition transition = new AutoTransition();
                transition.setDuration(500L);
                // Animates the header layout change caused by the progress frame becoming visible.
                TransitionManager.beginDelayedTransition(titleWrapper, transition);

                progressBarFrame.setVisibility(View.VISIBLE);

                pageLoaded = false;
            } catch (Exception e) {
                Logger.logWarning("", e.getMessage());
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            progressBarFrame.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);

            Logger.logWarning("AIR", errorCode + " : " + description + " at " + failingUrl);
            // Loading the bundled page fires onPageStarted and onPageFinished again, so pageLoaded
            // ends true and a reload still requests reloadUrl.
            webview.loadUrl("file:///android_asset/html/error.html");
        }
    }

    private class AISWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, matching the max set in onCreate.
            progressBar.setProgress(newProgress);
        }
    }

    private class JsBridge {
        @JavascriptInterface()
        public void showHTML(String html) {
            if (html.equals("")) ;

        }
    }

}
