package com.brivotro.cris.mobile.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.setting.InfoFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J19: the chat bot from the help page, its choices and the location search of the map prompt. */
public class ChatTest extends AppTest {

    /**
     * Like waitFor, but lets the main looper's clock run on, so the chat's delayed steps (one message
     * every two seconds, widgets one second after their message) happen.
     */
    static void settle(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps the nearest view around it that takes clicks. */
    static void tap(FragmentActivity activity, String text) {
        settle("\"" + text + "\"", () -> shows(activity, text));
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    static boolean shows(FragmentActivity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Opens the chat from the help tab of the main screen (MainActivity as LoginTest opens it). */
    static InfoCenterActivity openChat(MainActivity main) {
        main.findViewById(R.id.nav_info_center).performClick();
        waitFor("help page", () -> LoginTest.shown(main) instanceof InfoFragment && main.findViewById(R.id.frame_ask) != null);
        main.findViewById(R.id.frame_ask).performClick();
        return next(main, InfoCenterActivity.class);
    }

    @Test
    public void choiceLeadsToMapWhoseSearchListsSeededPlaces() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        InfoCenterActivity chat = openChat(LoginTest.openMain());
        settle("greeting", () -> shows(chat, "Hi there! I am the virtual assistant. How can I help you today?"));

        tap(chat, "Report a problem");
        // logged out, the bot asks for a phone number and offers the country codes
        settle("phone prompt", () -> shows(chat, "Please type your phone number so our team can contact you."));
        tap(chat, "MY (+60)");
        assertEquals("+60", chat.inputChat.getText().toString());
        chat.inputChat.append("123456789");
        chat.send.performClick();

        settle("categories", () -> shows(chat, "What is the problem?"));
        tap(chat, "Pipe leak");

        settle("map prompt", () -> chat.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LocationChatFragment);
        Fragment map = chat.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((EditText) map.getView().findViewById(R.id.searchText)).setText("Bangsar");
        settle("place list", () -> findText(map.getView(), "Bangsar Village") != null);
        assertNotNull(findText(map.getView(), "Jalan Maarof"));
    }
}
