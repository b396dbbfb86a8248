/*
 * Pairs a WebView subclass with a nested WebChromeClient that overrides the client callbacks for
 * page dialogs, new windows, full-screen custom views, permissions, storage quotas, console output
 * and file choosing. Both view constructors only hand their arguments on to WebView. The client is
 * static and package-private, so it holds no hidden reference to an outer instance; it is built
 * from an AdvancedWebView and keeps a field of that type. The three openFileChooser overloads call
 * down into one another, ending in the three-argument form.
 */
package com.brivotro.cris.mobile.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Adds no behaviour of its own in the constructors; any set-up goes through the WebView settings
 * and the client.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chrome client for AdvancedWebView. Every WebChromeClient callback is overridden, including older
     * overloads, so none falls back to the default behaviour.
     */
    static class ChromeClient
     extends WebChromeClient
    {
      AdvancedWebView webView;

      ChromeClient(AdvancedWebView owner) {}
      
      @Override
      public Bitmap getDefaultVideoPoster()
      {
        throw null;
      }
      
      @Override
      public View getVideoLoadingProgressView()
      {
        throw null;
      }
      
      @Override
      public void getVisitedHistory(ValueCallback<String[]> callback)
      {
        throw null;
      }
      
      @Override
      public void onCloseWindow(WebView window)
      {
        throw null;
      }
      
      /**
       * Older string-argument console callback, overridden beside the ConsoleMessage form below.
       */
      @Override
      public void onConsoleMessage(String message, int lineNumber, String sourceId)
      {
        throw null;
      }
      
      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage)
      {
        throw null;
      }
      
      @Override
      public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
      {
        // WebView treats a true return as a promise that the app will put a new WebView into the
        // WebViewTransport carried by resultMsg and then send the message.
        throw null;
      }
      
      @Override
      public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
      {
        throw null;
      }
      
      @Override
      public void onGeolocationPermissionsHidePrompt()
      {
        throw null;
      }
      
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
      {
        // WebView waits for callback.invoke(origin, allow, retain) before it answers the page's
        // location request.
        throw null;
      }
      
      @Override
      public void onHideCustomView()
      {
        throw null;
      }
      
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result)
      {
        // A true return tells WebView the app shows the dialog itself and will call confirm or
        // cancel on the result; WebView waits until it does.
        throw null;
      }
      
      @Override
      public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
      {
        throw null;
      }
      
      @Override
      public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
      {
        throw null;
      }
      
      @Override
      public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
      {
        // As with the alert, a true return means the app must finish the prompt with
        // result.confirm(text) or result.cancel().
        throw null;
      }
      
      @Override
      public boolean onJsTimeout()
      {
        throw null;
      }
      
      /**
       * SuppressLint turns off lint's API-level check here. PermissionRequest exists only from API 21,
       * so any use must stay behind an SDK_INT test.
       */
      @Override
      @SuppressLint({"NewApi"})
      public void onPermissionRequest(PermissionRequest request)
      {
        // WebView waits for the request to be answered with grant or deny.
        throw null;
      }
      
      @Override
      @SuppressLint({"NewApi"})
      public void onPermissionRequestCanceled(PermissionRequest request)
      {
        throw null;
      }
      
      @Override
      public void onProgressChanged(WebView view, int newProgress)
      {
        throw null;
      }
      
      @Override
      public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
      {
        throw null;
      }
      
      @Override
      public void onReceivedIcon(WebView view, Bitmap icon)
      {
        throw null;
      }
      
      @Override
      public void onReceivedTitle(WebView view, String title)
      {
        throw null;
      }
      
      @Override
      public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
      {
        throw null;
      }
      
      @Override
      public void onRequestFocus(WebView view)
      {
        throw null;
      }
      
      /**
       * Orientation-taking overload of onShowCustomView, overridden beside the two-argument form.
       */
      @Override
      @SuppressLint({"NewApi"})
      public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
      {
        // WebView pairs each call of onShowCustomView with a later onHideCustomView, and the
        // callback's onCustomViewHidden tells it that the custom view is gone.
        throw null;
      }
      
      @Override
      public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
      {
        throw null;
      }
      
      /**
       * File choosing on API 21 and later arrives here. Older WebViews call the openFileChooser
       * methods below instead.
       */
      @Override
      public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
      {
        fileChooserParams.getMode();
        throw null;
      }
      
      public void openFileChooser(ValueCallback<Uri> uploadCallback)
      {
        // Missing acceptType and capture are filled with null, and every form ends in the
        // three-argument method. Any handling belongs there alone.
        openFileChooser(uploadCallback, null);
      }
      
      public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType)
      {
        // The two-argument form is reached either directly or from the one-argument form with
        // acceptType null, and it always passes capture as null.
        openFileChooser(uploadCallback, acceptType, null);
      }
      
      public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType, String capture)
      {
        throw null;
      }
    }
}
