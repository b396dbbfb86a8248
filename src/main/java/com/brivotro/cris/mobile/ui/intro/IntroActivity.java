/*
 * Splash screen that checks Google Play Services and connectivity, resets session flags, and has
 * IntroPresenter start push-token registration. The token arrives in onMessage, which builds an
 * AuthRequest from device details and asks the presenter to register with the server. The reply
 * reaches onAuthSuccess, which stores the response, applies the server settings, syncs push topics
 * and calls scheduleSplashExit. That method only starts once auth has loaded. After three seconds
 * it either shows the version popup or routes to a detail screen, MainActivity or HelloActivity.
 * onDestroy unregisters the token receiver and cancels the pending timer.
 */
package com.brivotro.cris.mobile.ui.intro;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.AuthRequest;
import com.brivotro.cris.mobile.client.entity.request.RegionRequest;
import com.brivotro.cris.mobile.client.entity.response.AuthResponse;
import com.brivotro.cris.mobile.model.Auth;
import com.brivotro.cris.mobile.model.DeepLinkMapping;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.model.Setting;
import com.brivotro.cris.mobile.model.UserSession;
import com.brivotro.cris.mobile.ui.common.AuthCallback;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ObjectCallback;
import com.brivotro.cris.mobile.ui.hello.HelloActivity;
import com.brivotro.cris.mobile.ui.hello.PopDialogFragment;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.brivotro.cris.mobile.utils.DialogDoneAction;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.IntroVideoView;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.RippleBackground;
import com.brivotro.cris.mobile.utils.Utils;
import com.brivotro.cris.mobile.utils.view.TextureVideoView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.BillLanguage;
import unnamed.FileUtils;
import unnamed.HtmlHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.RegionPresenter;

public class IntroActivity extends BaseActivity implements AuthCallback, ObjectCallback {

    IntroVideoView loadVideo;
    RegionPresenter regionPresenter;
    String itemId;
    String  type, accId, itemType, itemName;
    IntroPresenter presenter;
    DeepLinkMapping deepLink;
    private boolean popupEnabled = true;

    private boolean authLoaded = false;

    TextureVideoView mTextureVideoView;

    RippleBackground rippleBackground;

    private AuthResponse authResponse;

    private Disposable splashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        rippleBackground.startRippleAnimation();

        buildComponent().inject(this);

        presenter.setView(this);
        regionPresenter.setView(this);

        // When Play Services are missing or outdated, token registration is skipped entirely, so
        // auth never runs and the splash never advances. A user-resolvable problem gets the
        // platform's own error dialog; any other problem gets a generic dialog.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        boolean googlePlay = true;
        if(resultCode != ConnectionResult.SUCCESS) {
            if(apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                DialogUtils.showDialog("Google Play Services Error !","This device does not have the required Google Play Services.", this, new DialogDoneAction(this), null);
            }
            googlePlay = false;
        }

        if (googlePlay) {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as connected. With no network, only a
            // dialog is shown and the token receiver is never registered.
            boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
            if (isConnected)
                presenter.registerTokenReceiver(this);
            else {
                DialogUtils.showDialog("", getResources().getString(R.string.no_internet_con_text), this, null, null);
            }
        }

        // These per-launch session flags are reset on every creation of the splash.
        UserSession.setCount(0);
        UserSession.setPopupShown(false);
        UserSession.setAppOpened(true);
        if (UserSession.getDeviceId() == null) {
            // The device id is generated only once, while none is stored. It joins the current
            // timestamp, three 7-character random strings and a random UUID with hyphens.
            String deviceId = Utils.currentTimestamp() + "-" +
                    Utils.generateRandomString(7) + "-" +
                    Utils.generateRandomString(7) + "-" +
                    Utils.generateRandomString(7) + "-" +
                    UUID.randomUUID().toString();
            UserSession.setDeviceId(deviceId);
        }

        // Every saved region is unsubscribed under both the Malay and the English topic codes, so
        // no topic survives a language change. The preferred regions are then resubscribed below
        // in the current language only.
        for (Region region: UserSession.getSavedRegions()) {
            Helper.unsubscribeAndroidTopic(region.getDistrictCode() + "-" + BillLanguage.MALAY.getCode());
            Helper.unsubscribeAndroidTopic(region.getDistrictCode() + "-" + BillLanguage.ENGLISH.getCode());
        }

        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("item_id");
            type = intent.getStringExtra("type");
            if (intent.getData() != null) {
                deepLink = DeepLinkMapping.map(intent.getData());
                // The link is dropped only when both the scheme and the host fail to match, so a
                // match on either one keeps it. Both comparisons ignore case.
                if (!deepLink.getScheme().equalsIgnoreCase("syabasAndroidDeepLink") && !deepLink.getHost().equalsIgnoreCase("android")) {
                    deepLink = null;
                }
            }
            itemType = intent.getStringExtra("item_type");
            accId = intent.getStringExtra("acc_id");
            intent.getStringExtra("date");
            itemName = intent.getStringExtra("item_name");
        }



        for (Region region: UserSession.getPreferredRegions()) {
            Helper.subscribeAndroidTopic(region.getDistrictCode() + "-" + UserSession.getLanguage());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onMessage(String token) {
        if (token != null) {
            // The device name avoids repeating the brand, and the startsWith check is
            // case-sensitive. For example, manufacturer "Google" with model "Pixel 7" becomes the
            // capitalized manufacturer plus " Pixel 7", while a model already starting with
            // "Google" is only capitalized.
            String manufacturer = Build.MANUFACTURER, model = Build.MODEL;
            if (model.startsWith(manufacturer))
                model = FileUtils.capitalize(model);
            else
                model = FileUtils.capitalize(manufacturer) + " " + model;
            String versionName = null;
            try {
                PackageInfo pInfo = getApplication().getPackageManager().getPackageInfo(getPackageName(), 0);
                // A build suffix is stripped, so "2.1.0-staging" is sent as "2.1.0". If the
                // package lookup fails, the version is sent as null.
                versionName = pInfo.versionName.replace("-staging", "");
            } catch (PackageManager.NameNotFoundException e) {
                // version name stays null
            }
            presenter.registerWithServer(new AuthRequest.Builder()
                    .setOsType("android")
                    .setDeviceName(model)
                    .setDeviceId(UserSession.getDeviceId())
                    .setOsVersion(Build.VERSION.RELEASE)
                    .setAppsVersion(versionName)
                    .setPushToken(UserSession.getPushToken())
                    .build());
        } else {
            // With a null token, no auth request is made, authLoaded stays false and the splash
            // stays on screen.
            DialogUtils.showErrorDialog("", this);
        }
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onReceive(BroadcastReceiver tokenReceiver) {

    }

    @SuppressLint("CheckResult")
    private void scheduleSplashExit() {
        // Both flags must be true. authLoaded is set only in onAuthSuccess, so the timer never
        // starts before the server has answered.
        if (!popupEnabled || !authLoaded) {
            return;
        }
        // The subscription is kept so onDestroy can dispose it if the activity dies within the
        // three seconds.
        splashTimer = Observable.timer(3, TimeUnit.SECONDS).subscribe(tick -> {

                    if (authResponse != null) {
                        // A non-null app version means a version popup is shown instead of
                        // navigating. The Auth data is passed to PopDialogFragment as a
                        // parcelable. commitAllowingStateLoss avoids the exception plain commit
                        // throws once the activity's state is saved.
                        if (authResponse.getData().getAppVersion() != null) {
                            Auth auth = authResponse.getData();

                            if (auth != null) {
                                Fragment fragment = new PopDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_version", auth);
                                fragment.setArguments(bundle);
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.popup_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                            }


                        } else {
                            // Routing uses substring matching, and the first match wins in the
                            // order facebook, press_release, water_disruption, bill. For example,
                            // "press_release_new" opens the press release detail. An unmatched or
                            // null type falls through to openMainOrHello.
                            if (type != null) {
                                if (type.contains("facebook")) {
                                    NewsDetailActivity.start(this, itemId, 1);
                                    return;
                                }
                                else if (type.contains("press_release")) {
                                    PressReleaseDetailActivity.start(this, itemId, 1);
                                    return;
                                }
                                else if (type.contains("water_disruption")) {
                                    NewPreferredLocationDetailActivity.start(this, itemId, itemName, itemType, 1, null);
                                    return;
                                }
                                else if (type.contains("bill")) {
                                    MainImageActivity.start(this, accId, 1);
                                    return;
                                }
                            }

                            openMainOrHello();
                        }
                    }
                },
                err -> {
                    Logger.logWarning("", err.getMessage());
                });
    }

    @Override
    public void onAuthSuccess(AuthResponse response) {
        // The response is stored before scheduleSplashExit, which reads it when the timer fires.
        authResponse = response;
        authLoaded = true;

        if (response.getData() != null) {
            requestManager.setHighlightPending(response.getData().isHaveHighlight());
            // A response without a user clears the local logged-in and account-linked flags.
            if (response.getData().getUser() == null) {
                UserSession.setLoggedIn(false);
                UserSession.setAccountLinked(false);
            }

            if (response.getData().getSetting() != null && !response.getData().getSetting().isEmpty()) {
                for (Setting setting : response.getData().getSetting()) {
                    // Keys are matched lower-cased. If a key repeats, the later value overwrites
                    // the earlier one.
                    if (setting.getKey().toLowerCase().equals("support_hotline")) {
                        UserSession.setSupportHotline(setting.getValue());
                    }

                    if (setting.getKey().toLowerCase().equals("customer_portal")) {
                        UserSession.setCustomerPortal(setting.getValue());
                    }
                }
            }
        }

        if (UserSession.isFirstLaunch() || !UserSession.isLoggedIn()) {
            popupEnabled = true;
        }
        scheduleSplashExit();

        // Regions are fetched for the preferred region ids; results return through this activity's
        // ObjectCallback methods.
        regionPresenter.fetchRegions(new RegionRequest.Builder()
                .setDistrict(Helper.getRegionIds(UserSession.getPreferredRegions()))
                .build());


        for (Region region: UserSession.getPreferredRegions()) {
            Helper.subscribeAndroidTopic(region.getDistrictCode() + "-" + UserSession.getLanguage());
        }

        // Removed regions are unsubscribed only under the current language's topic.
        for (Region region: UserSession.getRemovedRegions()) {
            Helper.unsubscribeAndroidTopic(region.getDistrictCode() + "-" + UserSession.getLanguage());
        }
    }


    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onError(Throwable error) {
        // Failures from both presenters end up here and are shown through ErrorHandler.
        new ErrorHandler(this).showError(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the receiver was never registered, for example with no network, the presenter
        // catches and logs the resulting exception.
        presenter.unregisterTokenReceiver(this);
        // The timer is null when auth never succeeded.
        if (splashTimer != null) {
            splashTimer.dispose();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // The splash video is stopped and restarted from the raw resource on every resume, so it
        // plays from the start after returning to the screen.
        mTextureVideoView.stop();
        mTextureVideoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        mTextureVideoView.setDataSource(
                this,
                createResourceUri(R.raw.splash)
        );
        mTextureVideoView.play();
    }

    private Uri createResourceUri(int resourceId) {
        return Uri.parse(HtmlHelper.newStringBuilder("android.resource://").append(getPackageName()).append("/").append(resourceId).toString());
    }
    
    private void openMainOrHello() {
        // Returning users go to MainActivity with the deep link, which may be null. First launches
        // go to HelloActivity, and the deep link is not passed on.
        if (!UserSession.isFirstLaunch()) {
            MainActivity.openMainWithDeepLink(this, deepLink);

        } else {
            HelloActivity.start(this);
        }
    }

}
