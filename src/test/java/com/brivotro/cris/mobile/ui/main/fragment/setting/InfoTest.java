package com.brivotro.cris.mobile.ui.main.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.InfoCenterActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.MainPresenter;
import unnamed.RequestManager;

/** The help tab shows the hotline and opens the customer portal that the server gave at start. */
public class InfoTest extends AppTest {

    /** Starts the app from its launcher until the server's start settings are stored. */
    static void startApp() throws Exception {
        Robolectric.buildActivity(IntroActivity.class).setup();
        runStartedServices();
        waitFor("start settings", () -> RequestManager.getInstance().getPortalUrl() != null);
    }

    /** Opens the help tab of the main screen through its bottom navigation. */
    static InfoFragment openHelp(MainActivity main) {
        main.findViewById(R.id.nav_info_center).performClick();
        waitFor("help tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof InfoFragment);
        return (InfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The portal page opened in the app's web screen. */
    static String portalShown(MainActivity main) {
        HighlightWebActivity web = next(main, HighlightWebActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void helpShowsHotlineAndPortalFromStartSettings() throws Exception {
        startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openHelp(main);

        assertEquals("1-800-88-5454", ((TextView) main.findViewById(R.id.call_us)).getText().toString());

        main.findViewById(R.id.frame_contact).performClick();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1-800-88-5454", dial.getDataString());

        main.findViewById(R.id.frame_ask).performClick();
        assertEquals(InfoCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main.getMainLooper()).idle();

        main.findViewById(R.id.frame_help).performClick();
        assertEquals(server.baseUrl() + "portal/home", portalShown(main));

        // A call tapped and the tab left within the second dials nothing, and the app goes on.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.frame_contact).performClick();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_setting);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedInPortalOpensSeamlessLink() throws Exception {
        startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logs in with the main screen's own presenter, which stores the session as after a login.
        java.lang.reflect.Field presenter = MainActivity.class.getDeclaredField("loginController");
        presenter.setAccessible(true);
        ((MainPresenter) presenter.get(main)).login(new LoginRequest.Builder()
                .setEmail("aina@example.com").setPassword("Secret123").build());
        waitFor("My Account", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MyAccountFragment);

        openHelp(main);
        main.findViewById(R.id.frame_help).performClick();
        String link = portalShown(main);
        assertTrue(link, link.startsWith(server.baseUrl() + "portal/help_centre?session="));
    }
}
