/*
 * Turns each incoming Firebase message into a system notification, or drops it when the user's
 * setting for its kind is off. onMessageReceived injects prefs, logs both payloads and reads the
 * data map. It builds an IntroActivity intent that carries those fields as extras and wraps it in
 * a one-shot immutable PendingIntent. The type string picks the branch, and a branch may call
 * showNotification, which creates the channel on Android O and above and posts. The
 * notificationManager field is set in onMessageReceived before any showNotification call. Any
 * exception is logged and sent to Crashlytics.
 */
package com.brivotro.cris.mobile.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.internal.AppComponent;
import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.internal.ServiceModule;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import javax.inject.Inject;

import unnamed.RequestManager;

public class FireMsgService extends FirebaseMessagingService {

    /**
     * Assigned in onMessageReceived just before the type checks; showNotification posts through it
     * with no null check, so it must be set before that method runs.
     */
    private NotificationManager notificationManager;

    /*Set Shared Prefrences*/
    @Inject
    RequestManager prefs;

    /**
     * Local Method to show Notification on Device
     */
    private void showNotification(String title, String desc,
                                  Resources res, PendingIntent contentIntent,
                                  int notificationId) {

        // Preparing cool stuff for OREO and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Creating Notification channel
            String NOTIFICATION_CHANNEL_ID = "global-android";

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The ID must match the one the builder uses below: on Android O and above a
            // notification posted to a channel that was never created is not shown. Creating a
            // channel that already exists does not reset the importance the user chose.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Global channel", importance);
            notificationChannel.setDescription("Example Utility");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "global-android")
                        .setCategory(Notification.CATEGORY_ALARM)
                        .setColor(ContextCompat.getColor(this,R.color.colorAccent))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);

        notificationBuilder.setColor(32768);

        // In this chain, later setters replace earlier ones, so the posted notification ends with
        // PRIORITY_HIGH, CATEGORY_SOCIAL and the colour from res.
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_material_notification_small)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent)
                .setColor(res.getColor(R.color.colorAccent))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(desc)
                        .setBigContentTitle(title));
        Notification notification = notificationBuilder.build();
        // Show notification
        notificationManager.notify(notificationId, notification);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        //Setting Dependency Injection
        AppComponent component = ComponentProvider.getComponent(this);
        ServiceModule module = new ServiceModule(this);
        component.serviceInjector(module).inject(this);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.logWarning("FCM", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.logWarning("FCM", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        try {
            Resources res = getResources();
            // A value in [0, 100000) that serves as both the notification ID and the PendingIntent
            // request code; if two messages draw the same number, the later notification replaces
            // the earlier one.
            int notificationId =
                    new Random().nextInt(100000);

            /*Getting all data here*/
            String title = remoteMessage.getData().get("title");
            String desc = remoteMessage.getData().get("body");
            String type = remoteMessage.getData().get("type");
            String id = remoteMessage.getData().get("item_id");
            String it_category = remoteMessage.getData().get("item_type");
            String acc_id = remoteMessage.getData().get("account_id");
            String date = remoteMessage.getData().get("date");
            String item_name = remoteMessage.getData().get("item_name");
            String content = remoteMessage.getData().get("content");

            /*Creating intent using all data*/
            Intent notificationIntent;
            notificationIntent = new Intent(this, IntroActivity.class);
            // item_id, title and type are always put, even when null; the later optional fields
            // are added only when present.
            notificationIntent.putExtra("item_id", id);
            notificationIntent.putExtra("title", title);
            notificationIntent.putExtra("type", type);

            if (it_category != null) {
                notificationIntent.putExtra("item_type", it_category);
            }
            if (acc_id != null) {
                notificationIntent.putExtra("acc_id", acc_id);
            }
            if (date != null) {
                notificationIntent.putExtra("date", date);
            }
            if (item_name != null) {
                notificationIntent.putExtra("item_name", item_name);
            }
            if (content != null) {
                notificationIntent.putExtra("content", content);
            }

            // If IntroActivity is already in the task, the activities above it are closed and it
            // is brought to the front.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; target SDK 31+ needs FLAG_IMMUTABLE.
            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, notificationId, notificationIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // Must run before any branch below calls showNotification.
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // A missing type becomes empty so the contains() checks cannot throw; an empty type
            // matches no branch and falls to the final else, which always shows.
            if (type == null) {
                type = "";
            }

            /*Checking If Settings Allow Notification To Show*/
            if (type.contains("press_release") || type.contains("facebook")) {

                // The checks use substrings and the first match wins, e.g. a type of
                // "facebook_link" takes this social branch, not the link branch.
                if (prefs.getSocialEnabled()) {
                    showNotification(title, desc, res, contentIntent, notificationId);
                }

            } else if (type.contains("water_disruption")) {

                if (prefs.getWaterEnabled()) {
                    showNotification(title, desc, res, contentIntent, notificationId);
                }

            } else if (type.contains("billing")) {

                // Nothing is shown or unsubscribed when acc_id is null or the account list is null
                // or empty. Example: stored accounts A and B with acc_id B, then A's bill topic is
                // unsubscribed and the notification is shown once.
                if (prefs.getBillingEnabled()) {
                    /*Showing only for the matching account, unsubscribing from the other bill accounts*/
                    if (prefs.getAccounts() != null) {
                        if (!prefs.getAccounts().isEmpty()) {
                            for (Account item : prefs.getAccounts()) {
                                if (acc_id != null) {
                                    // account_id is the account number, as the bill topic is named.
                                    if (acc_id.equals(item.getAccountId())) {
                                        showNotification(title, desc, res,
                                                contentIntent, notificationId);
                                    } else {
                                        // Every stored account that does not match the message's
                                        // account_id is unsubscribed here, each time a billing
                                        // message arrives.
                                        Helper.unsubscribeAndroidTopic(
                                                Helper.getBillTopic(
                                                        item.getAccountId()));
                                    }
                                }
                            }
                        }
                    }
                }

            } else if (type.contains("link") && content != null) {
                // Opens content as a URI in a viewing activity instead of IntroActivity, and no
                // settings flag is checked; a link type with null content falls to the final else.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(content);
                browserIntent.setData(uri);
                contentIntent =
                        PendingIntent.getActivity(this, notificationId, browserIntent,
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                showNotification(title, desc, res, contentIntent, notificationId);
            } else {

                // Any other type, including empty, is shown with no settings check.
                showNotification(title, desc, res, contentIntent, notificationId);
            }


        } catch (Exception e) {
            // e.getMessage() may be null; the exception is still reported in full on the next
            // line.
            Logger.logWarning("", e.getMessage());
            Crashlytics.logException(e);
        }
    }


}
