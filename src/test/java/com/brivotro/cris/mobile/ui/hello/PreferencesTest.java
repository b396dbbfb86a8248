/*
 * Goes through the preferences reached from the Settings tab of MainActivity on a launch that
 * skips onboarding. The language, preferred-region and notification screens are each their own
 * activity started from the main screen. Each change is checked in RequestManager and, for
 * language and regions, in the stub server's record for the device id. The language screen
 * relaunches itself after a choice, so each later step picks up the new LanguageActivity with
 * next().
 */
package com.brivotro.cris.mobile.ui.hello;

import static com.brivotro.cris.mobile.ui.hello.OnboardingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.language.LanguageActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiActivity;
import com.brivotro.cris.mobile.ui.hello.region.RegionActivity;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RequestManager;

/** Language, preferred regions and notification switches changed from the Settings tab. */
public class PreferencesTest extends AppTest {

    @Test
    public void settingsChangeLanguageRegionsAndNotifications() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        RequestManager store = RequestManager.getInstance();
        // Onboarding was passed on an earlier launch.
        store.setHelloSeen(false);
        // The flag is written after the intro exists but before its services run and it picks the
        // next screen.
        runStartedServices();
        MainActivity main = next(intro, MainActivity.class);
        String deviceId = store.getDeviceId();
        // The Settings tab of the bottom navigation, as a tap on it selects it.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_setting);
        // The settings fragment's views exist only after the looper has run the tab switch.
        waitFor("settings", () -> main.findViewById(R.id.ll_setting_language) != null);

        tap(main.findViewById(R.id.ll_setting_language));
        LanguageActivity language = next(main, LanguageActivity.class);
        tap(language.findViewById(R.id.radio_ms));
        // A language tap starts a new LanguageActivity; the old reference no longer shows the
        // change.
        language = next(language, LanguageActivity.class);
        assertEquals("ms", store.getLanguage());
        assertEquals("ms", server.languageOf(deviceId));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("general-ms-android"));
        // The relaunched screen reads Malay, and English comes back when it is chosen again.
        assertEquals("Pilih bahasa pilihan anda", ((TextView) language.findViewById(R.id.description)).getText().toString());
        tap(language.findViewById(R.id.radio_en));
        // Choosing English relaunches the screen once more, and its description reads English
        // again.
        language = next(language, LanguageActivity.class);
        assertEquals("Select your preferred language", ((TextView) language.findViewById(R.id.description)).getText().toString());

        tap(main.findViewById(R.id.ll_pref_location));
        RegionActivity region = next(main, RegionActivity.class);
        RecyclerView chips = region.findViewById(R.id.recyclerView);
        // Chips are bound after the region list arrives, so the test waits for the second one.
        waitFor("regions", () -> chips.findViewHolderForAdapterPosition(1) != null);
        tap(chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.region_chip));
        // The second chip is region id 2, so the server record becomes [2] and the stored
        // preferred region matches.
        waitFor("regions enrolled", () -> server.regionsOf(deviceId).equals(Collections.singletonList(2)));
        assertEquals(2, store.getPreferredRegions().get(0).getId());
        // A city other than the first one stays chosen when the screen is opened again.
        ((Spinner) region.findViewById(R.id.spinner)).setSelection(1);
        // The city at spinner position 1 is stored with id 12.
        waitFor("city chosen", () -> store.getSelectedCity().getId() == 12);
        tap(main.findViewById(R.id.ll_pref_location));
        RegionActivity again = next(main, RegionActivity.class);
        // The reopened screen fills its spinner only once its data arrives.
        waitFor("regions again", () -> ((Spinner) again.findViewById(R.id.spinner)).getAdapter() != null);
        // One more looper run lets any posted selection step land before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1, not the default 0, shows the stored city was restored on reopening.
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(12, store.getSelectedCity().getId());

        tap(main.findViewById(R.id.ll_setting_notification));
        NotiActivity noti = next(main, NotiActivity.class);
        // The announcement toggle turns only the social switch off; the water switch stays on.
        tap(noti.findViewById(R.id.tgl_announce));
        assertFalse(store.getSocialEnabled());
        assertTrue(store.getWaterEnabled());
    }
}
