package com.brivotro.cris.mobile.ui.hello.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.verify.UnverifiedActivity;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.SettingFragment;
import com.brivotro.cris.mobile.utils.DialogUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.RequestManager;

/** Log in from the main screen's account tab. */
public class LoginTest extends AppTest {

    /**
     * The main screen as a later start reaches it: onboarding was passed before (the flag
     * HelloActivity stores), the splash registers the device, then opens the water info tab.
     */
    public static MainActivity openMain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
                .edit().putBoolean("first_launch", false).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        runStartedServices();
        return next(intro, MainActivity.class);
    }

    /** The fragment the main screen shows in its content frame. */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Logs in through the app as a user would: account tab, "login", e-mail and password, login
     * button. Returns the main screen at once; the server's answer arrives while the test waits.
     */
    public static MainActivity loginAs(String email, String password) throws Exception {
        return loginOn(openMain(), email, password);
    }

    /** The same on a main screen that is already open and logged out. */
    public static MainActivity loginOn(MainActivity main, String email, String password) {
        main.findViewById(R.id.account).performClick();
        waitFor("login option", () -> main.findViewById(R.id.frame_login) != null);
        main.findViewById(R.id.frame_login).performClick();
        waitFor("login screen", () -> shown(main) instanceof LoginFragment);
        ((EditText) main.findViewById(R.id.et_email)).setText(email);
        ((EditText) main.findViewById(R.id.et_password)).setText(password);
        main.findViewById(R.id.cv_login).performClick();
        return main;
    }

    /** Registers a new user on the server, logs in through the app and opens the settings tab. */
    public static MainActivity settingsOfNewUser(String name, String email, String phone, String password) throws Exception {
        registerUser(name, email, phone, password);
        MainActivity main = loginAs(email, password);
        waitFor("My Account", () -> shown(main) instanceof MyAccountFragment);
        main.findViewById(R.id.nav_setting).performClick();
        waitFor("settings", () -> shown(main) instanceof SettingFragment);
        return main;
    }

    /** Logs in as the seeded user (stubs/README.md) and waits for My Account. */
    public static MainActivity loginAsSeededUser() throws Exception {
        MainActivity main = loginAs("aina@example.com", "Secret123");
        waitFor("My Account", () -> shown(main) instanceof MyAccountFragment);
        return main;
    }

    @Test
    public void loginOpensMyAccount() throws Exception {
        loginAsSeededUser();
        assertTrue(RequestManager.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        loginAs("aina@example.com", "Wrong999");
        waitForMessage("The e-mail or password you entered is incorrect.");
        assertEquals(false, RequestManager.getInstance().isLoggedIn());
    }

    @Test
    public void unverifiedAccountIsVerifiedWithCodeAndLoggedIn() throws Exception {
        // An account registered on the server whose code was never entered.
        post("auth/register", "{\"full_name\":\"Raj Kumar\",\"email\":\"raj@example.com\",\"password\":\"Raj12345\","
                + "\"mobile_phone\":\"+60131112222\",\"ic_no\":\"880808085555\"}");
        MainActivity main = loginAs("raj@example.com", "Raj12345");
        UnverifiedActivity unverified = next(main, UnverifiedActivity.class);
        // The PDPA notice (the general one) comes first; agreeing shows the phone form.
        waitFor("notice", () -> {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) unverified.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains("identity number");
        });
        unverified.findViewById(R.id.tv_agree).performClick();
        waitFor("phone form", () -> unverified.getSupportFragmentManager().getBackStackEntryCount() == 0);
        // The user gives another number than the registered one: the code goes there.
        ((EditText) unverified.findViewById(R.id.et_phone)).setText("131113333");
        unverified.findViewById(R.id.cv_verify).performClick();
        RegisterVerificationActivity verify = next(unverified, RegisterVerificationActivity.class);
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(server.lastCode("+60131113333"));
        MainActivity home = next(verify, MainActivity.class);
        waitFor("My Account", () -> shown(home) instanceof MyAccountFragment);
        assertTrue(RequestManager.getInstance().isLoggedIn());
    }

    /** An account carried over from the old system gets the security notice and is not signed in. */
    @Test
    public void existingUserSeesSecurityNotice() throws Exception {
        MainActivity main = loginAs("hafiz@example.com", "Secret123");
        waitFor("security notice", () -> DialogUtils.getDialog() != null && DialogUtils.getDialog().isShowing()
                && main.getString(R.string.label_ensure_security).contentEquals(DialogUtils.getTitleView().getText()));
        assertEquals(false, RequestManager.getInstance().isLoggedIn());
    }

    /** Waits until the latest alert dialog shows the message (other dialogs may come first). */
    public static void waitForMessage(String message) {
        waitFor("dialog: " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /** A user taken over from customer care agrees to the PDPA notice on first login. */
    @Test
    public void customerCareUserAgreesToPdpaBeforeMyAccount() throws Exception {
        MainActivity main = loginAs("farid@example.com", "Secret123");
        Fragment login = shown(main);
        waitFor("PDPA agreement", () -> login.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof PdpaFragment);
        PdpaFragment pdpa = (PdpaFragment) login.getChildFragmentManager().findFragmentById(R.id.frame_container);
        // The notice covers the login form, so its buttons can be seen and tapped.
        waitFor("notice laid out", () -> pdpa.getView().findViewById(R.id.tv_agree).getHeight() > 0);
        assertEquals(login.getView().getHeight(), pdpa.getView().getHeight());
        pdpa.getView().findViewById(R.id.tv_agree).performClick();
        waitFor("My Account", () -> shown(main) instanceof MyAccountFragment);
        assertTrue(main.requestManager.isLoggedIn());
        assertEquals(false, main.isFinishing());
    }

    /** A verified user made on the server as another device would (register, then the logged code). */
    public static void registerUser(String name, String email, String phone, String password) throws Exception {
        post("auth/register", "{\"full_name\":\"" + name + "\",\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"mobile_phone\":\"" + phone + "\",\"ic_no\":\"900909095555\"}");
        post("auth/verify", "{\"email\":\"" + email + "\",\"pin_number\":\"" + server.lastCode(phone) + "\"}");
    }

    /** Sends a JSON request to the backend replacement, as another device would. */
    public static void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
