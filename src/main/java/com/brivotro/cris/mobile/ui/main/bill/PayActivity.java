/*
 * Runs a payment page from a link in a WebView and returns to the caller through
 * startActivityForResult with request code 3333. The page's own navigation decides the outcome:
 * any URL containing "success" sets paymentSuccess and closes the activity. Closing by the close
 * button while paymentSuccess is still 0 and the amount is non-zero posts that amount to
 * stateHolder. While pages load, the clients keep the progress bar, the subtitle and the title
 * animation in step with the page.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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

public class PayActivity extends BaseActivity {
    TextView title;
    ImageView iconRight;
    Toolbar toolbar;
    AppBarLayout appbar;
    WebView webview;
    TextView subTitle;
    LinearLayout titleWrapper;
    FrameLayout progressBarFrame;
    AnimateProgressBar progressBar;
    TextView close;

    int paymentSuccess = 0;
    double amount;
    boolean pageLoaded;

    /**
     * The amount travels under the extra key "item_name" and is read back in onCreate with a
     * default of 0.
     */
    public static void start(Activity activity, String link, double amount){
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("content", link);
        intent.putExtra("item_name", amount);
        activity.startActivityForResult(intent, 3333);
    }

    protected void onCLoseClick() {
        // The amount is posted only when no success URL was seen and an amount was passed; an
        // amount of 0, such as from a missing extra, skips the post.
        if (paymentSuccess == 0 && amount != 0.0)
            stateHolder.post(amount);
        // RESULT_OK is returned on both the success path and the close path, so the caller cannot
        // tell them apart by result code.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        buildComponent().inject(this);
        close.setText(getString(R.string.label_close));

        // The bar starts at 10 of 100 so some progress shows before the first onProgressChanged
        // callback.
        progressBar.setMax(100);
        progressBar.setProgress(10);

        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webview.setWebChromeClient(new AISWebChromeClient());
        webview.setWebViewClient(new PayWebViewClient());

        // The page calls this bridge by the name "BrivoTroApp"; onPageFinished injects such a call
        // with the body HTML.
        webview.addJavascriptInterface(new JsBridge(), "BrivoTroApp");
        webview.setOnKeyListener((v, keyCode, event) -> {

            // Back is handled only on key-up and only while the WebView has history. Otherwise
            // false is returned, and the key falls through to normal activity back handling.
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webview.canGoBack()) {
                webview.goBack();
                return true;
            }
            return false;
        });

        Intent intent = getIntent();
        if (intent != null){
            String content = intent.getStringExtra("content");
            // The amount is read before loadUrl, so onCLoseClick sees the right value even if the
            // user closes during the first load.
            amount = intent.getDoubleExtra("item_name", 0);
            webview.loadUrl(content);
        }
    }

    private class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The match is a plain substring test, so any URL with "success" anywhere in it,
            // including in a query string, ends the activity. Returning true stops the WebView
            // from loading that URL.
            if (url.contains("success")){
                paymentSuccess = 1;
                setResult(RESULT_OK);
                finish();
                return true;
            }
            else return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            progressBarFrame.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);
            Logger.logWarning("AIR", errorCode + " : " + description + " at " + failingUrl);
            // After a load error the bundled error page loads in place of the failing URL; that
            // load fires onPageStarted again, which shows the progress frame once more.
            webview.loadUrl("file:///android_asset/html/error.html");

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Each resource the page loads makes the subtitle visible again; onPageFinished hides
            // it at the end.
            subTitle.setVisibility(View.VISIBLE);;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try{
                view.loadUrl("javascript:BrivoTroApp.showHTML(document.getElementsByTagName('body')[0].innerHTML);");
                progressBarFrame.setVisibility(View.GONE);
                progressBar.setProgress(100);
                // The subtitle switches from the URL set in onPageStarted to the finished page's
                // title.
                subTitle.setText(view.getTitle());
                subTitle.setSelected(true);
                subTitle.setVisibility(View.GONE);
                iconRight.clearAnimation();
                pageLoaded = true;
            }catch (Exception e){
                Logger.logWarning("", e.getMessage());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                subTitle.setText(view.getUrl());
                subTitle.setSelected(false);
                Transition transition = new AutoTransition();
                transition.setDuration(500L);
                // The delayed transition animates titleWrapper's layout changes over 500 ms, such
                // as the progress frame appearing.
                TransitionManager.beginDelayedTransition(titleWrapper, transition);
                progressBarFrame.setVisibility(View.VISIBLE);
                pageLoaded = false;
            } catch (Exception e) {
                Logger.logWarning("", e.getMessage());
            }
        }


    }

    private class JsBridge {
        JsBridge() {
        }

        @JavascriptInterface
        public void showHTML(String html) {
            html.equals("");
        }
    }

    private class AISWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView progress runs from 0 to 100, matching the bar's max set in onCreate.
            progressBar.setProgress(newProgress);
        }
    }
}
