package com.brivotro.cris.mobile.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Bill and payment tests: each starts on a freshly seeded backend, registers the device through the
 * launcher and logs the seeded user in through the main screen's own login presenter, as the quick
 * login does, which opens My Account.
 */
public abstract class LoggedInTest extends AppTest {

    /** Bills, accounts and payments change server state: every test gets a freshly seeded server. */
    @Before
    public void freshServer() {
        server.stop();
        server = StubServer.start(0);
        System.setProperty("cris.api.url", server.baseUrl());
        System.setProperty("cris.maps.url", server.mapsUrl());
    }

    /** Logs in aina@example.com and returns the main screen showing My Account with its current bill. */
    protected static MainActivity login() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        runStartedServices();
        waitFor("device token", () -> intro.requestManager.getToken() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.loginController.login(new LoginRequest.Builder()
                .setEmail("aina@example.com").setPassword("Secret123").build());
        waitFor("My Account with the current bill", () -> content(main) instanceof MyAccountFragment
                && content(main).getView() != null
                && ((TextView) content(main).getView().findViewById(R.id.tv_amount)).getText().length() > 0);
        return main;
    }

    protected static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Clicks a bound view and lets the click's debounce reset. */
    protected static void click(View view) {
        view.performClick();
        waitFor("click", () -> true);
    }
}
