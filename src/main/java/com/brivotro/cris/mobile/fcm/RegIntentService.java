package com.brivotro.cris.mobile.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.brivotro.cris.mobile.internal.AppComponent;
import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.internal.ServiceModule;
import com.brivotro.cris.mobile.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import unnamed.RequestManager;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 * <p/>
 */
public class RegIntentService extends IntentService {

    @Inject
    RequestManager prefs;

    @Override
    protected void onHandleIntent(Intent intent) {

        /*Get Token from FCM*/
        String FCM_token = null;
        String TAG = "RegIntentService";
        // getToken returns null until a token exists, so this keeps asking. It runs on the
        // IntentService worker thread, not the main thread.
        while (FCM_token == null) {
            FCM_token = FirebaseInstanceId.getInstance().getToken();
        }
        // The flag and the token are stored before the broadcast, so a receiver reads the new token.
        prefs.setTokenRegistered(true);
        prefs.savePushToken(FCM_token);
        // Notify UI Token is Ready
        Intent registrationComplete = new Intent();
        registrationComplete.putExtra("token", FCM_token);
        // Receivers must listen for action "TOKEN_RESPONSE" and read the "token" extra.
        registrationComplete.setAction("TOKEN_RESPONSE");
        registrationComplete.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        sendBroadcast(registrationComplete);

        Logger.logWarning(TAG, "Token registered");

    }

    public RegIntentService() {
        super("RegIntentService");
    }

    public static void startRegistration(Context context, String value) {
        Intent intent = new Intent(context, RegIntentService.class);
        intent.putExtra("token", value);
        context.startService(intent);

    }

    @Override
    public void onCreate() {

        // Injecting in onCreate ensures prefs is set before onHandleIntent runs.
        super.onCreate();
        //Setting Dependency Injection
        AppComponent component = ComponentProvider.getComponent(this);
        ServiceModule module = new ServiceModule(this);
        component.serviceInjector(module).inject(this);
    }
}
