/*
 * Stand-in for Firebase's FirebaseInstanceId: Firebase's servers are not here; hands out a token
 * made on this device, once per install, so that token registration ends.
 */
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The token is made the first time it is asked for and kept in the app's own preferences, so it
 * stays the same until the app's data is cleared.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String PREFS = "stand_in_firebase_iid";
    private static final String KEY_TOKEN = "token";

    /** Used only when no application is running to keep the token in. */
    private static String processToken;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Application app = currentApplication();
        if (app == null) {
            if (processToken == null) {
                processToken = newToken();
            }
            return processToken;
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The running application, as the real library finds it without being handed a Context.
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
