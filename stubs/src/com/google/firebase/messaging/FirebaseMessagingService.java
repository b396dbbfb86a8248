/*
 * Stand-in for Firebase's FirebaseMessagingService: Firebase's servers are not here, so nothing
 * delivers messages; a plain Service whose onMessageReceived a caller (or a test) invokes.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
