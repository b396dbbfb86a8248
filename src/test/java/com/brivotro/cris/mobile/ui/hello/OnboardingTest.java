/*
 * Drives a first launch through onboarding: IntroActivity starts HelloActivity, whose pager holds
 * the language, region and notification pages. The test taps through them and checks each choice
 * in RequestManager and in the stub server's records for the device id. A language tap recreates
 * the activity, so the test keeps the ActivityController and waits until controller.get() returns
 * a new instance. The helpers: tap runs the main looper before clicking, page finds a pager page's
 * view by fragment class, and started returns the launch intent without starting the activity.
 */
package com.brivotro.cris.mobile.ui.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.language.LanguageFragment;
import com.brivotro.cris.mobile.ui.hello.noti.NotiFragment;
import com.brivotro.cris.mobile.ui.hello.region.RegionFragment;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.RequestManager;

/** A first launch walks through the language, region and notification pages to the main screen. */
public class OnboardingTest extends AppTest {

    @Test
    public void firstRunChoicesAreStoredAndEnrolled() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        runStartedServices();
        // The language page recreates the activity, so the test keeps its controller.
        ActivityController<HelloActivity> controller = Robolectric.buildActivity(HelloActivity.class, started(intro, HelloActivity.class)).setup();
        HelloActivity first = controller.get();
        RequestManager store = RequestManager.getInstance();
        // The server keys language and regions by this id, so it is read once and reused after
        // each recreation.
        String deviceId = store.getDeviceId();

        tap(page(first, LanguageFragment.class).findViewById(R.id.radio_ms));
        // A recreation swaps the instance behind the controller; the old reference stays the
        // earlier activity.
        waitFor("language applied", () -> controller.get() != first);
        HelloActivity malay = controller.get();
        assertEquals("ms", store.getLanguage());
        assertEquals("ms", server.languageOf(deviceId));
        // Choosing a language also subscribes the device to that language's general topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("general-ms-android"));
        // The recreated pages read Malay, and English comes back when it is chosen again.
        assertEquals("Seterusnya", malay.next.getText().toString());
        tap(page(malay, LanguageFragment.class).findViewById(R.id.radio_en));
        // Going back to English recreates the activity once more, and the server record follows.
        waitFor("English applied", () -> controller.get() != malay);
        HelloActivity hello = controller.get();
        assertEquals("Next", hello.next.getText().toString());
        assertEquals("en", server.languageOf(deviceId));

        // The next button moves the pager to the region page.
        tap(hello.findViewById(R.id.ll_next));
        RecyclerView chips = page(hello, RegionFragment.class).findViewById(R.id.recyclerView);
        // The region chips are bound only after their list arrives, so the first view holder may
        // not exist yet.
        waitFor("regions", () -> chips.findViewHolderForAdapterPosition(0) != null);
        tap(chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.region_chip));
        assertEquals(1, store.getSelectedRegions().size());
        // Tapping the first chip stores one region and enrolls the device with the region list [1]
        // on the server.
        waitFor("regions enrolled", () -> server.regionsOf(deviceId).equals(Collections.singletonList(1)));

        tap(hello.findViewById(R.id.ll_next));
        // On the last page the next button shows the main-menu label.
        assertEquals(hello.getString(R.string.label_main_menu), hello.next.getText().toString());
        tap(page(hello, NotiFragment.class).findViewById(R.id.tgl_water));
        assertFalse(store.getWaterEnabled());

        // The last next ends onboarding: MainActivity opens and the first-launch flag is cleared.
        tap(hello.findViewById(R.id.ll_next));
        next(hello, MainActivity.class);
        assertFalse(store.isFirstLaunch());
    }

    /** A user's tap: bound clicks are debounced until the main looper has run once since the last one. */
    static void tap(View view) {
        // Without this, a second tap with no looper run in between is dropped; the toggle tap
        // right after the next tap on the last page would do nothing.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The view of the pager's page of the given class. */
    private static View page(HelloActivity hello, Class<? extends Fragment> type) {
        // The manager lists the pager's pages. The first fragment of the class wins, and its view
        // is null if it was never created.
        for (Fragment f : hello.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The intent with which the activity starts one of the given class. */
    private static Intent started(Activity from, Class<?> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Started intents of other classes are taken from the queue and skipped.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
