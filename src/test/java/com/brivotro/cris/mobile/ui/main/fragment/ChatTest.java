/*
 * Drives the help-page chat bot in Robolectric tests. It starts from the main screen's help tab
 * and follows the bot's choices through to the map, photo, tips and hotline steps. The static
 * helpers form a small toolkit. settle advances the main looper's clock in 250 ms steps until a
 * condition holds, the finders walk only the visible view tree depth-first, and tap combines them
 * to click by label; StatusTest imports settle, shows and tap. openChat and then reportUntilMap
 * carry the shared path: open the chat, accept the consent notice, give a phone number, pick a
 * category and stop at the map fragment. Each test grants the permissions its path needs before
 * launching anything.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.chat.AttachementViewActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery.NewsGalleryActivity;
import com.brivotro.cris.mobile.ui.main.fragment.setting.InfoFragment;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chat bot from the help page: its choices, the map prompt, photos, the tips slider and triggers. */
public class ChatTest extends AppTest {

    /**
     * Like waitFor, but lets the main looper's clock run on, so the chat's delayed steps (one message
     * every two seconds, widgets one second after their message) happen.
     */
    static void settle(String what, BooleanSupplier condition) {
        // The deadline is real wall-clock time, while the looper clock moves 250 ms per pass, so a
        // message due two seconds later fires after eight passes.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // idleFor moves the paused main looper's virtual clock forward and runs every task
            // that falls due, so the chat's posted delays pass without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                // A short real pause between passes lets work on other threads move on before the
                // condition is checked again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        // A hidden view cuts off its whole subtree, and the check runs on every level on the way
        // down, so text under any hidden ancestor never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the CharSequence as it stands, so styled text still matches, and
        // only an exact whole-text match counts, unlike findPart.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search is depth-first in child order and returns the first match, so with
            // duplicate labels the one earliest in the tree wins.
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
        // The wait guarantees the label is shown before the lookup below; the quotes make the
        // timeout message read, for example, timed out waiting for "Yes".
        settle("\"" + text + "\"", () -> shows(activity, text));
        View view = findText(activity.getWindow().getDecorView(), text);
        // A label's own TextView often has no listener, so the loop climbs parents until it
        // reaches the chip or row that takes the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // performClick returns true only when a click listener ran, so this proves the tap reached
        // one.
        assertTrue(view.performClick());
    }

    /** The shown TextView under root that holds part in its text, or null. */
    static TextView findPart(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A substring test on the plain string, for bot messages whose full text is long or
        // carries values, such as "and 1 photo(s).".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findPart(((ViewGroup) root).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean showsPart(View root, String part) {
        return findPart(root, part) != null;
    }

    static boolean shows(FragmentActivity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Opens the chat from the help tab of the main screen (MainActivity as LoginTest opens it). */
    static InfoCenterActivity openChat(MainActivity main) {
        main.findViewById(R.id.nav_info_center).performClick();
        // frame_ask is only clicked once InfoFragment is the shown tab and its view is inflated.
        waitFor("help page", () -> LoginTest.shown(main) instanceof InfoFragment && main.findViewById(R.id.frame_ask) != null);
        main.findViewById(R.id.frame_ask).performClick();
        return next(main, InfoCenterActivity.class);
    }

    /** Logged out: "Report a problem", a phone number, "Pipe leak", up to the map prompt it shows. */
    static Fragment reportUntilMap(InfoCenterActivity chat) {
        // Nothing can be tapped until the greeting has arrived, as the choices follow it after the
        // chat's delays.
        settle("greeting", () -> shows(chat, "Hi there! I am the virtual assistant. How can I help you today?"));

        tap(chat, "Report a problem");
        // logged out, the bot first asks consent to its personal data notice, then a phone number with the country codes
        settle("PDPA notice", () -> chat.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof PdpaChatFragment
                && ((PdpaChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frame_container)).webView != null
                && shadowOf(((PdpaChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frame_container)).webView).getLastLoadDataWithBaseURL() != null);
        // The settle above has already proven the fragment, its webView and a loaded document, so
        // this cast and the data read below hold.
        PdpaChatFragment pdpa = (PdpaChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(shadowOf(pdpa.webView).getLastLoadDataWithBaseURL().data.contains("your phone number"));
        // Only after consent does the bot move on to the phone prompt.
        pdpa.agree.performClick();
        settle("phone prompt", () -> shows(chat, "Please type your phone number so our team can contact you."));
        // The country chip fills the input with its code alone, so appending the digits gives
        // "+60123456789".
        tap(chat, "MY (+60)");
        assertEquals("+60", chat.inputChat.getText().toString());
        chat.inputChat.append("123456789");
        chat.send.performClick();

        settle("categories", () -> shows(chat, "What is the problem?"));
        tap(chat, "Pipe leak");

        // The map step puts LocationChatFragment into frame_container; it is returned as a plain
        // Fragment so callers cast it or use getView.
        settle("map prompt", () -> chat.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LocationChatFragment);
        return chat.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void choiceLeadsToMapWhoseSearchListsSeededPlaces() throws Exception {
        // Location is granted before the chat opens, since this path ends on the map step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Fragment map = reportUntilMap(openChat(LoginTest.openMain()));
        ((EditText) map.getView().findViewById(R.id.searchText)).setText("Bangsar");
        // Typing in the search box fills the place list later, so the wait comes before the second
        // name is checked.
        settle("place list", () -> findText(map.getView(), "Bangsar Village") != null);
        assertNotNull(findText(map.getView(), "Jalan Maarof"));
    }

    @Test
    public void confirmedMapLocationAndPickedPhotoOpenACase() throws Exception {
        // Camera is granted as well, since this path reaches the photo step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        InfoCenterActivity chat = openChat(LoginTest.openMain());
        LocationChatFragment map = (LocationChatFragment) reportUntilMap(chat);

        // the map centre is reverse-geocoded; Next takes clicks once it lies in the service area
        settle("address of the map centre", () -> map.cvNext.isClickable());
        map.cvNext.performClick();
        SetLocationActivity confirm = next(chat, SetLocationActivity.class);
        ((EditText) confirm.findViewById(R.id.et_lot)).setText("12");
        confirm.findViewById(R.id.cv_confirm).performClick();
        // isFinishing confirms that the Confirm button closed the screen, which should have set
        // its result.
        assertTrue(confirm.isFinishing());
        // Robolectric does not pass results between activities by itself, so receiveResult hands
        // the confirm screen's request intent, result code and data to the chat.
        shadowOf(chat).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        // The sent line joins the lot "12" typed above with the address found for the map centre.
        settle("location sent", () -> shows(chat, "12, 1 Jalan Telawi 1, Bangsar, 59100, Kuala Lumpur"));
        settle("photo prompt", () -> showsPart(chat.getWindow().getDecorView(), "Please attach up to 3 photos") && chat.imageBox.isShown());

        // the gallery hands back a picture
        File picture = new File(chat.getCacheDir(), "leak.png");
        // Writes a real 200×200 PNG into the cache, so the returned Uri points at a decodable
        // image.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The size is kept so that later the original file can be shown unchanged.
        long pickedSize = picture.length();
        chat.addImage.performClick();
        // addImage opens a list dialog of sources; item 1 is the one the assertion below confirms
        // as a content picker.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        // Runs the work the item click posted, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers the picker as the system would, with RESULT_OK and the file's Uri as data.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle("picked picture", () -> chat.attachmentAdapter.getItemCount() == 1);
        // The downscaled copy is uploaded; the user's own picture is left as it was.
        assertEquals(pickedSize, picture.length());
        chat.findViewById(R.id.send_image).performClick();

        // The case summary counts the attachments, so this text proves the photo went with the
        // case.
        settle("case with the photo", () -> showsPart(chat.getWindow().getDecorView(), "and 1 photo(s)."));
        // Tapping the sent thumbnail in the chat list must open the attachment viewer.
        chat.recyclerview.findViewById(R.id.image_view).performClick();
        assertNotNull(next(chat, AttachementViewActivity.class));
    }

    @Test
    public void tipsSliderOpensTheGalleryAndHotlineTriggerOpensTheDialer() throws Exception {
        InfoCenterActivity chat = openChat(LoginTest.openMain());
        tap(chat, "Water saving tips");
        settle("tips slider", () -> showsPart(chat.recyclerview, "read your meter at night"));
        // the caption sits in its frame (frame_text), inside the slide's card
        View slide = (View) findPart(chat.recyclerview, "read your meter at night").getParent().getParent();
        slide.findViewById(R.id.image).performClick();
        assertNotNull(next(chat, NewsGalleryActivity.class));

        // Each tap first settles on its label, which gives the bot's delayed follow-up choices
        // time to appear.
        tap(chat, "Yes");
        tap(chat, "Call the hotline");
        settle("dialer", () -> {
            // Each call takes the next started intent off the shadow's queue, so polling passes
            // over earlier starts until the dial intent comes up.
            Intent dial = shadowOf(chat).getNextStartedActivity();
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction())
                    && "tel:1-800-88-5454".equals(dial.getDataString());
        });
    }
}
