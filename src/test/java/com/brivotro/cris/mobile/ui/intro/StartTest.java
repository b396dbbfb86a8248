/*
 * Starts the app through IntroActivity and checks where the launcher sends the user. A first
 * launch goes to the HelloActivity onboarding. Once setHelloSeen(false) is set, the launcher goes
 * to MainActivity, whose "what's new" tour is paged through to Done and is not shown again in a
 * new MainActivity. When the server reports an app version, a minor-update prompt appears over the
 * splash, and OK carries on as the splash would.
 */
package com.brivotro.cris.mobile.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.HelloActivity;
import com.brivotro.cris.mobile.ui.hello.PopDialogFragment;
import com.brivotro.cris.mobile.ui.hello.UpdateInfoFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.WaterInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RequestManager;

/** The launcher registers the device with the server and, on first launch, opens onboarding. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchRegistersDeviceAndOpensOnboarding() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The server registration the launcher starts is run before the test waits for the next
        // screen.
        runStartedServices();
        HelloActivity hello = next(intro, HelloActivity.class);
        assertNotNull(hello.getWindow().getDecorView());
        System.out.println("Screen reached: " + hello.getClass().getSimpleName());
    }

    @Test
    public void laterLaunchOpensMainScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // As HelloActivity records when onboarding is left.
        RequestManager.getInstance().setHelloSeen(false);
        runStartedServices();
        MainActivity main = next(intro, MainActivity.class);

        // The "what's new" tour shows over the water info tab; its last page closes it for good.
        waitFor("tour", () -> LoginTest.shown(main) instanceof UpdateInfoFragment);
        TextView close = main.findViewById(R.id.close);
        // There are three Next pages before the last page; each click on ll_close moves one page
        // on, and on the fourth page the label reads label_done.
        for (int page = 0; page < 3; page++) {
            assertEquals(main.getString(R.string.label_next), close.getText().toString());
            main.findViewById(R.id.ll_close).performClick();
            // This always-true wait is the same pause LoggedInTest.click uses to let the click's
            // debounce reset before the next click.
            waitFor("click", () -> true);
        }
        assertEquals(main.getString(R.string.label_done), close.getText().toString());
        main.findViewById(R.id.ll_close).performClick();
        waitFor("water info", () -> LoginTest.shown(main) instanceof WaterInfoFragment);
        // A second MainActivity opens straight onto water info with an empty back stack, which
        // shows the tour is not shown again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("water info again", () -> LoginTest.shown(again) instanceof WaterInfoFragment);
        assertEquals(0, again.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void serverNamingAnAppVersionShowsUpdatePrompt() throws Exception {
        server.setAppVersion("9.9.9", "minor");
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            runStartedServices();
            waitFor("update prompt", () -> intro.getSupportFragmentManager().findFragmentById(R.id.popup_container) instanceof PopDialogFragment);
            View popup = intro.findViewById(R.id.popup);
            assertEquals(View.VISIBLE, popup.getVisibility());
            assertEquals(intro.getString(R.string.label_minor_update), ((TextView) popup.findViewById(R.id.tv_titleupdate)).getText().toString());
            // A minor update can be put off: OK goes on as the splash would (first launch: onboarding).
            popup.findViewById(R.id.btn_ok).performClick();
            next(intro, HelloActivity.class);
        } finally {
            // Resetting in finally stops the version from reaching later tests on the same server,
            // even when an assertion above fails.
            server.setAppVersion(null, null);
        }
    }
}
