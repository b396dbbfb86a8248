package com.brivotro.cris.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.brivotro.cris.mobile.internal.ComponentProvider;

import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;
import com.bumptech.glide.Glide;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/** Runs the app in Robolectric against the backend replacement, started once on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("cris.api.url", server.baseUrl());
        System.setProperty("cris.maps.url", server.mapsUrl());
    }

    /**
     * Each test is a fresh install: the process-wide component, built once per process from the first
     * context, an image loader left half-started, and the click debounce are reset. The host plays the
     * splash clip as a one-second video.
     */
    @Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field component = ComponentProvider.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        // A reply that a past test left behind can start the image loader while the host sets this
        // test up, before there is a context; a start that failed there would refuse every later load.
        java.lang.reflect.Field starting = Glide.class.getDeclaredField("isInitializing");
        starting.setAccessible(true);
        starting.set(null, false);
        // ButterKnife turns clicks back on by a post to the main looper, which the host drops
        // between tests; a new process starts with them on.
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper, as the host would, until the condition holds or twenty seconds pass. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the intent services the app started, as the host would. */
    protected static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            IntentService service = (IntentService) Robolectric.buildService(type.asSubclass(IntentService.class), intent).create().get();
            Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
        }
    }

    /** Waits until the activity starts another one of the given class, then launches it as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        assertNotNull(started[0]);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
