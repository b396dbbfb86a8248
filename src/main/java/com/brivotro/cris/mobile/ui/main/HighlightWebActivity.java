/*
 * Shows a web page passed as an intent extra inside a WebView and bridges that page to the device.
 * onCreate configures the WebView and attaches a chrome client for progress, geolocation prompts
 * and file pickers, a view client for load status, errors and link routing, and a JavaScript
 * bridge, then loads the URL. Geolocation prompts are parked in geoCallback and geoOrigin until
 * onPermissionResult answers them, and file picks are parked in filePathCallback until
 * onActivityResult answers it. onDestroy clears the WebView's cache, history and form data and
 * removes all cookies.
 */
package com.brivotro.cris.mobile.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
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

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.support.transition.AutoTransition;
import unnamed.HtmlHelper;
import android.support.transition.Transition;
import unnamed.PdpaView;
import unnamed.PermissionCallback;
import android.support.transition.TransitionManager;

public class HighlightWebActivity extends BaseActivity implements PdpaView {

    /**
     * Single-URI callback stored by the openFileChooser methods.
     */
    public ValueCallback<Uri> uploadMessage;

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
     * Set true in onPageFinished and false in onPageStarted.
     */
    boolean pageLoaded;

    /**
     * Pending callback from onShowFileChooser; it is answered and cleared in onActivityResult, and
     * an unanswered one is answered with null when a new chooser opens.
     */
    ValueCallback<Uri[]> filePathCallback;

    /**
     * "file:" URI string of the photo file handed to the camera, used as the result when the
     * camera returns no data intent.
     */
    String cameraImagePath;

    /**
     * 1 when the content URL contains "portal" ignoring case; only then do geolocation prompts
     * start a permission check.
     */
    private int portalMode = 0;

    String contentUrl = null;

    /**
     * Held from onGeolocationPermissionsShowPrompt until onPermissionResult answers the page.
     */
    private GeolocationPermissions.Callback geoCallback = null;

    private String geoOrigin = null;

    /**
     * Request code that ties onShowFileChooser's chooser to its branch in onActivityResult.
     */
    int fileChooserRequestCode = 12345;

    /**
     * Bound to tv_close; goes through onBackPressed so closing takes the same path as the system
     * Back key.
     */
    protected void onCLoseClick(){
        onBackPressed();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_highlight_web);

        buildComponent().inject(this);

        // Drops web storage left by earlier pages before this one loads.
        WebStorage.getInstance().deleteAllData();

        Intent intent = getIntent();
        if (intent != null){
            contentUrl = intent.getStringExtra("content");
            Logger.logWarning("LINK", contentUrl);
            // Example: a URL containing "/Portal/home" lowercases to contain "portal", so
            // portalMode becomes 1; the null check keeps toLowerCase from failing.
            if (contentUrl != null && !contentUrl.isEmpty() && contentUrl.toLowerCase().contains("portal")){
                portalMode = 1;
            }
        }

        // Registered before any page is loaded, so it is in place before a page can reach
        // checkLocationPermission.
        eventBus.setCallback(new PermissionCallback(this));

        // Starts the bar at 10 so it shows movement before the first onProgressChanged.
        progressBar.setProgress(10);

        final WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Geolocation also relies on the chrome client's prompt handler below and on the database
        // path set a few lines on.
        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images, while
        // blocking others.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webview.setWebChromeClient(new AISWebChromeClient());
        webview.setWebViewClient(new HighlightWebViewClient());
        // The script injected in onPageFinished calls the bridge by this same name, so both must
        // change together.
        webview.addJavascriptInterface(new JsBridge(), "BrivoTroApp");

        // Back on key-up walks the WebView history; reacting only to ACTION_UP keeps one press
        // from going back twice. Returning false when there is no history lets the activity handle
        // Back.
        webview.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webview.canGoBack()) {
                webview.goBack();
                return true;
            }
            return false;
        });

        // Without a content extra the WebView stays blank.
        if (contentUrl != null){
            webview.loadUrl(contentUrl);
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        if (webview != null) {
            webview.clearCache(true);
            webview.clearHistory();
            webview.clearFormData();
            webview.clearSslPreferences();
        }
        // From API 22 on, the CookieManager calls are used directly; older versions go through
        // CookieSyncManager so the removal is written to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMgr = CookieSyncManager.createInstance(this);
            cookieSyncMgr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMgr.stopSync();
            cookieSyncMgr.sync();
        }
        super.onDestroy();
    }

    private class AISWebChromeClient extends WebChromeClient {

        /**
         * Feeds WebView load progress (0 to 100) straight into the bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            Logger.logWarning("GeoLocation", origin);

            // Stored so the page can be answered later from onPermissionResult; outside portal
            // mode no check is started here.
            geoCallback = callback;
            geoOrigin = origin;

            if (portalMode == 1){
                checkLocationPermission();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A leftover callback is answered with null so that earlier request is cancelled
            // rather than left hanging.
            if(HighlightWebActivity.this.filePathCallback != null) {
                HighlightWebActivity.this.filePathCallback.onReceiveValue(null);
            }

            HighlightWebActivity.this.filePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only if some app can take pictures, with a file created
            // for it to write into.
            if(takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;

                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                } catch (IOException e) {
                    Logger.logException("", "Image file creation failed", e);
                }

                // If the file could not be created, the camera option is dropped and only the
                // content picker remains.
                if(photoFile != null) {
                    cameraImagePath = HtmlHelper.newBuilder("file:").append(photoFile.getAbsolutePath()).toString();
                    // "output" is the key the camera app writes the full-size image to, which is
                    // why onActivityResult may get a null data intent and fall back to
                    // cameraImagePath.
                    takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("*/*");
            Intent[] intentArray;
            if(takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // A system chooser wraps the GET_CONTENT picker, with the camera intent, if any,
            // listed as an extra initial option.
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            startActivityForResult(chooserIntent, fileChooserRequestCode);
            return true;
        }

        /**
         * Not overrides: older WebView versions look these methods up by name with one, two or
         * three arguments, and all of them funnel into the last.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

            openFileChooser(valueCallback,acceptType,null);
        }

        /**
         * acceptType and capture are not used; the picker always accepts any type.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), 54321);
        }

    }

    private class HighlightWebViewClient extends WebViewClient {

        /**
         * Replaces the failing page with a bundled error page from the app's assets and hides the
         * loading indicators.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            progressBarFrame.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);
            Logger.logWarning("AIR", errorCode + " : " + description + " at " + failingUrl);
            webview.loadUrl("file:///android_asset/html/error.html");
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            subTitle.setVisibility(View.VISIBLE);

            if (url.toLowerCase().contains("pdf")){
                Logger.logWarning("LINK", url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // The injected script passes the body's inner HTML to the bridge before the loading UI
            // is reset. An exception from the UI updates is logged and leaves pageLoaded
            // unchanged.
            super.onPageFinished(view, url);
            try {
                view.loadUrl( "javascript:BrivoTroApp.showHTML(document.getElementsByTagName('body')[0].innerHTML);");
                progressBarFrame.setVisibility(View.GONE);
                progressBar.setProgress(100);
                subTitle.setText(view.getTitle());
                subTitle.setSelected(true);
                subTitle.setVisibility(View.GONE);
                iconRight.clearAnimation();

                pageLoaded = true;
            }catch(Exception e){
                Logger.logWarning("", e.getMessage());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            try {
                // new URL throws for schemes java.net.URL does not know, such as data: or about:,
                // and then the progress frame is not shown for that load. The authority is the
                // host plus any port, e.g. "host:8443".
                URL currentURL = new URL(url);
                subTitle.setText(currentURL.getAuthority());
                subTitle.setSelected(false);
                // The half-second auto transition animates the subtitle and progress frame changes
                // inside titleWrapper.
                Transition animation = new AutoTransition();
                animation.setDuration(500L);
                TransitionManager.beginDelayedTransition(titleWrapper, animation);
                progressBarFrame.setVisibility(View.VISIBLE);
                pageLoaded = false;
            }catch(Exception e){
                Logger.logWarning("", e.getMessage());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.logWarning("LINK LINK", url);

            // Any URL containing "crisportal" in any case starts a location check, whatever
            // portalMode is.
            if (url.toLowerCase().contains("crisportal")){
                checkLocationPermission();
            }

            // tel: links open the dialer with the number filled in; every other URL is loaded in
            // this same WebView. Returning true in both cases means the WebView never navigates on
            // its own.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }

            return true;
        }

    }

    /**
     * Launch helper; the "content" key must match the one read in onCreate.
     */
    public static void start(Activity activity, String content) {
        Intent intent = new Intent(activity, HighlightWebActivity.class);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    /**
     * When location services are on, the runtime permissions are requested; otherwise the user is
     * offered the system location settings, since a permission grant alone would not yield a
     * position.
     */
    private void checkLocationPermission(){
        if (isLocationEnabled(this)){
            eventBus.requestPermissions(this, locationPermissions);
        }else{
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.label_alert))
                    .setMessage(getString(R.string.permission_explain_text))
                    .setPositiveButton(getString(R.string.label_settings), (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }).setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Coarse and fine location are requested together.
     */
    String[] locationPermissions = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The name prefix is built from a yyyyMMdd_HHmmss stamp, and createTempFile appends a unique
     * part and ".jpg", so two photos taken in the same second do not collide. The file goes to the
     * shared public Pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String imageFileName = HtmlHelper.concat("img_", timeStamp, "_");
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onPermissionResult(boolean granted) {
        Logger.logWarning("Permission GeoLocation", granted + " -> " + isLocationEnabled(this));
        // The third argument false means the decision is not retained, so the page is asked again
        // on its next request. Both branches leave geoCallback and geoOrigin set.
        if (granted && geoCallback != null && geoOrigin != null){
            geoCallback.invoke(geoOrigin, true, false);
        }else {
            if (geoCallback != null && geoOrigin != null) {
                geoCallback.invoke(geoOrigin, false, false);
                Logger.logWarning("Permission GeoLocation", "NOT GRANTED -> HAHA");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;

        // Only an OK result for the file chooser request produces URIs: with no data intent the
        // camera wrote to cameraImagePath, otherwise getDataString is the picked item. Any other
        // outcome, such as a cancel, leaves results null.
        if(resultCode == Activity.RESULT_OK && requestCode == fileChooserRequestCode) {
            if (filePathCallback == null) {
                return;
            }
            if (intent == null) {
                if (cameraImagePath != null) {
                    results = new Uri[]{Uri.parse(cameraImagePath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // A pending callback is answered here, with null if nothing was picked, then cleared so
        // the next chooser starts fresh.
        if (filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Static, so the object the page can call holds no reference to the activity; its method runs
     * on a WebView background thread, not the UI thread.
     */
    private static class JsBridge {
        @JavascriptInterface
        public void showHTML(String html) {
            if(!html.equals("")) {
                return;
            }
        }
    }

}
