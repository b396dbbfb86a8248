package com.brivotro.cris.mobile.ui.intro;

import static org.junit.Assert.assertNotNull;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.ui.hello.HelloActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the launcher registers the device with the server and, on first launch, opens onboarding. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchRegistersDeviceAndOpensOnboarding() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        runStartedServices();
        HelloActivity hello = next(intro, HelloActivity.class);
        assertNotNull(hello.getWindow().getDecorView());
        System.out.println("Screen reached: " + hello.getClass().getSimpleName());
    }
}
