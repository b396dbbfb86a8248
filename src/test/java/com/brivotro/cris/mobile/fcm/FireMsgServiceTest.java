/*
 * Checks that a data push becomes a notification, or is dropped by the stored switches or the
 * linked accounts, and that a tap on it leads through IntroActivity to its target screen. deliver
 * builds the message map from key/value pairs, clears the tray, hands the map to a newly created
 * FireMsgService and returns what was posted. tap replays the intent saved in the notification's
 * PendingIntent on a new IntroActivity and runs the services it started. After that, AppTest.next
 * waits for the screen the launcher opens.
 */
package com.brivotro.cris.mobile.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.AnnouncementFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.RequestManager;

/** Push messages become notifications that reach their screen through the launcher; deep links. */
public class FireMsgServiceTest extends LoggedInTest {

    @Test
    public void pressReleaseNotificationOpensThePressRelease() throws Exception {
        // Arguments alternate key and value, so these six make a three-entry data map.
        List<Notification> posted = deliver("type", "press_release", "item_id", "501", "title", "Supply restored");
        assertEquals(1, posted.size());
        assertEquals("Supply restored", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The assertion text gives the reason the content intent must be immutable.
        assertTrue("target SDK 34 refuses a mutable-by-default PendingIntent", shadowOf(posted.get(0).contentIntent).isImmutable());

        IntroActivity intro = tap(posted.get(0));
        // The launcher hands the item id on to the detail screen, checked below as "501".
        PressReleaseDetailActivity press = next(intro, PressReleaseDetailActivity.class);
        assertEquals("501", press.getIntent().getStringExtra("item_id"));
        // Receiving the message leaves the stored push token equal to the current instance token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), RequestManager.getInstance().getPushToken());
    }

    @Test
    public void switchedOffTypeIsNotShown() throws Exception {
        // Turns off the water switch in the stored preferences, so only that type is filtered:
        // water_disruption posts nothing, while general and a message with no type each still post
        // one.
        new RequestManager(RuntimeEnvironment.getApplication(), new Gson()).setWaterNotificationEnabled(false);
        assertEquals(0, deliver("type", "water_disruption", "item_id", "101", "title", "Burst pipe").size());
        assertEquals(1, deliver("type", "general", "title", "Hello").size());
        assertEquals(1, deliver("title", "Hello").size());
    }

    @Test
    public void billIsShownOnlyForALinkedAccountAndOpensItsBill() throws Exception {
        login();
        // This account id is not one of the logged-in user's accounts, so nothing is posted; the
        // next id is one of them and posts one.
        assertEquals(0, deliver("type", "billing", "account_id", "2200000003", "title", "Bill").size());
        List<Notification> posted = deliver("type", "billing", "account_id", "2100000001", "title", "Bill");
        assertEquals(1, posted.size());

        // The bill screen receives the account id under the ACC_ID extra.
        MainImageActivity bill = next(tap(posted.get(0)), MainImageActivity.class);
        assertEquals("2100000001", bill.getIntent().getStringExtra("ACC_ID"));
    }

    @Test
    public void deepLinkReachesTheMainScreensRouting() throws Exception {
        // With this flag false the launcher goes straight to MainActivity, as the next() call
        // below expects, not to onboarding.
        new RequestManager(RuntimeEnvironment.getApplication(), new Gson()).setHelloSeen(false);
        // A VIEW intent carrying the deep link, launched on IntroActivity as the system would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("syabasAndroidDeepLink://android/announcement"));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        runStartedServices();
        MainActivity main = next(intro, MainActivity.class);
        // content() comes from LoggedInTest; the route is followed only once the main looper has
        // run, hence the wait.
        waitFor("announcements tab", () -> content(main) instanceof AnnouncementFragment);
        assertTrue(main.findViewById(R.id.bottom_navigation) != null);
    }

    /** Hands a data message to the service as Firebase would; returns the notifications now posted. */
    private static List<Notification> deliver(String... data) {
        Map<String, String> map = new HashMap<>();
        // Needs an even count: an odd one throws ArrayIndexOutOfBoundsException on data[i + 1]. A
        // repeated key keeps its last value.
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes the returned list hold only this message's notifications; without
        // it the third delivery in switchedOffTypeIsNotShown would count two.
        manager.cancelAll();
        // A new service is created for each message, so no state carries over between deliveries.
        Robolectric.buildService(FireMsgService.class).create().get().onMessageReceived(new RemoteMessage(map));
        return shadowOf(manager).getAllNotifications();
    }

    /** The user taps the notification: its intent starts the launcher. */
    private static IntroActivity tap(Notification notification) throws Exception {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        // The splash may start intent services; running them lets it move on to the next screen.
        runStartedServices();
        return intro;
    }
}
