/*
 * Shows a bill PDF inside a WebView through the Google Docs viewer. onCreate injects the
 * presenter, registers this activity as its callback and asks it to load bill text for the URL
 * extra. onBillTextLoaded then builds the viewer URL from the returned file and loads it, or shows
 * a message. The WebViewClient shows a progress dialog from page start to finish, replaces a
 * failed load with a blank page and a retry popup, and blocks navigation to any host other than
 * docs.google.com. After each page finishes, a JavaScript bridge receives the body markup and
 * warns when it is empty.
 */
package com.brivotro.cris.mobile.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BillTextCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.Logger;

import java.util.Objects;

import unnamed.HtmlHelper;

public class WebviewActivity extends BaseActivity implements BillTextCallback {

    WebView webView;

    Toolbar toolbar;

    BillSettingPresenter presenter;

    /**
     * Both are set only in onBillTextLoaded; onRefresh reuses viewerUrl only once pdfFile is
     * non-null.
     */
    private String pdfFile, viewerUrl;

    @Override
    public void onBillTextError(Throwable e) {
        // Every presenter failure shows the same error dialog, whatever the throwable.
        DialogUtils.showDialog(getString(R.string.text_error), getString(R.string.label_bill_generated), this, null, null);
    }

    /**
     * The path travels as the URL extra, which onCreate and onRetryClicked read back.
     */
    public static void start(Activity activity, String pdf) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("URL", pdf);
        activity.startActivity(intent);
    }

    /**
     * Replaces the failed page with markup that has no visible text, so the WebView no longer
     * shows the error content.
     */
    private void loadErrorPage() {

        String customHtml = "<html><body>" + "<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"
                + "<tr><td><div align=\"center\"><font color=\"red\" size=\"20pt\"></font></div></td></tr>"
                + "</table>"
                + "<html><body>";
        System.out.println("html " + customHtml);
        // The markup is base64-encoded so loadData gets it unchanged when the base64 encoding flag
        // is passed.
        String base64 = Base64.encodeToString(customHtml.getBytes(), Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=utf-8", "base64");
        System.out.println("loaded html");
    }

    /**
     * Retry starts a fresh activity with the same extra and finishes this one, so the bill text is
     * requested again from the start, not just reloaded.
     */
    public void onRetryClicked(Dialog dialogFinal, View view) {
        dialogFinal.dismiss();
        start(this, getIntent().getStringExtra("URL"));
        finish();
    }

    /**
     * Bound to the refresh button by the view binding; until onBillTextLoaded has set pdfFile, it
     * only shows a message.
     */
    protected void onRefresh() {
        if (pdfFile != null) {
            webView.loadUrl(viewerUrl);
        } else {
            DialogUtils.showMessage("PDF IS NOT VALID OR MISSING", this);
        }
    }

    @Override
    public void onBillTextLoaded(BillTextResponse response) {
        String message = "";
        pdfFile = response.getData().getFile();
        // The file value is appended to the viewer prefix, so the page loaded is the Docs viewer
        // embedding that file.
        viewerUrl = HtmlHelper.newBuilder("https://docs.google.com/gview?embedded=true&url=").append(pdfFile).toString();
        // The viewer loads only for a non-error response that has a file; otherwise the response
        // message or the missing-PDF text is shown.
        if (!response.isError()) {
            if (pdfFile != null) {
                webView.loadUrl(viewerUrl);
                return;
            } else {
                message = "PDF IS NOT VALID OR MISSING";
            }
        } else {
            message = response.getMessage();
        }
        DialogUtils.showMessage(message, this);
    }

    @Override
    public void onBillTextLoading() {

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when that history is
        // empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else super.onBackPressed();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brivotro.cris.mobile.R.layout.activity_webview);
        // Injection has to come before the presenter is used on the next line.
        buildComponent().inject(this);
        presenter.setBillTextCallback(this);
        // The bill request is made here, and its result comes back through the BillTextCallback
        // methods.
        presenter.loadBillText(getIntent().getStringExtra("URL"));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setTitle("");
        toolbar.setSubtitle("");
        toolbar.setNavigationOnClickListener(view -> finish());
        // JavaScript is needed by the viewer and by the body-reading script in onPageFinished;
        // access from file URLs to other origins stays off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.setLongClickable(false);
        // One progress dialog serves every page load: onPageStarted shows it and onPageFinished
        // dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Loading Pdf...");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.logWarning("ERROR", errorCode + " : " + description + " at " + failingUrl);
                loadErrorPage();
                WebviewActivity wv = WebviewActivity.this;
                LayoutInflater inflater = (LayoutInflater) wv.getSystemService(LAYOUT_INFLATER_SERVICE);
                ViewGroup container = (ViewGroup) inflater.inflate(R.layout.popup, null);
                TextView txtBtnUpdate = (TextView) container.findViewById(R.id.txtBtn_update);
                TextView tvTitleupdate = (TextView) container.findViewById(R.id.tv_titleupdate);
                TextView tvDes = (TextView) container.findViewById(R.id.tv_desc1);
                AlertDialog.Builder builder = new AlertDialog.Builder(wv, R.style.Dialog_No_Border);
                builder.setView(container);
                Dialog dialog = builder.create();
                tvTitleupdate.setText("Network Error");
                txtBtnUpdate.setText("Retry");
                tvDes.setText("Please check your device's network connection");
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);

                txtBtnUpdate.setOnClickListener(v -> onRetryClicked(dialog, v));
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passes the body markup to the bridge. The name "BrivoTro" must match the one
                // given to addJavascriptInterface.
                view.loadUrl("javascript:BrivoTro.showHTML(document.getElementsByTagName('body')[0].innerHTML);");
                pd.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Made non-cancelable so the spinner cannot be dismissed while the page is
                // loading.
                pd.setCancelable(false);
                pd.show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Logs only the host of each navigation attempt.
                Logger.logWarning("URL", Uri.parse(url).getHost());
                // Returning false lets the WebView follow viewer links itself; returning true
                // blocks any other URL and shows a message instead.
                if (isViewerUrl(url)) {
                    return false;
                } else {
                    DialogUtils.showMessage("Only Authorize Person can proceed", WebviewActivity.this);
                    return true;
                }
            }
        });
        webView.addJavascriptInterface(new JavascriptBridge(this), "BrivoTro");
    }

    /**
     * Accepts http or https with the exact host docs.google.com, compared case-insensitively; a
     * subdomain of it, any other scheme, or null fails.
     */
    private static boolean isViewerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && "docs.google.com".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Exposed to page scripts under the name BrivoTro; showHTML is its only method that scripts
     * can call.
     */
    private class JavascriptBridge {
        JavascriptBridge(Context context) {
        }

        @JavascriptInterface
        public void showHTML(String html) {
            Logger.logWarning("BODY", html);
            // Runs from the script in onPageFinished; an empty body means the viewer rendered
            // nothing, so the user is asked to refresh.
            if (html.equals("")) {
                DialogUtils.showMessage("Load PDF problem. Please Refresh Again..", WebviewActivity.this);
            }
        }
    }
}
