/*
 * Runs a profile round trip for a freshly registered user, starting from the settings screen
 * returned by LoginTest.settingsOfNewUser. The name change is saved, and the test feeds the
 * activity result back with receiveResult so settings reloads the profile. The phone change then
 * goes through the verification screen using the code from the test server. Finally the exit icon
 * logs out, and a fresh login checks that the new name and number both come back from the server.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.fragment.OptionFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.RequestManager;

/** The user edits the profile (the new phone number is verified by code), logs out and back in. */
public class ProfileTest extends AppTest {

    @Test
    public void editProfileWithPhoneChangeThenLogOutAndIn() throws Exception {
        MainActivity main = LoginTest.settingsOfNewUser("Wong Kar Hoe", "wong@example.com", "+60171112222", "Wong1234");
        main.findViewById(R.id.ll_edit_profile).performClick();
        // Peeking leaves the started intent queued, so next can still take ProfileActivity. The
        // request code must be 5555, and the same intent is handed back with the result below.
        ShadowActivity.IntentForResult opened = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(5555, opened.requestCode);
        ProfileActivity named = next(main, ProfileActivity.class);
        assertEquals("Wong Kar Hoe", ((EditText) named.findViewById(R.id.et_full_name)).getText().toString());
        ((EditText) named.findViewById(R.id.et_full_name)).setText("Wong Kar Hoe Jr");
        named.findViewById(R.id.cv_update).performClick();
        waitFor("name saved", named::isFinishing);
        // Settings hears the result and loads the saved profile.
        shadowOf(main).receiveResult(opened.intent, shadowOf(named).getResultCode(), null);
        // The loading layout must be visible right after the result and hidden later, which shows
        // a reload both started and finished.
        View loading = LoginTest.shown(main).getView().findViewById(R.id.layout_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor("profile loaded", () -> loading.getVisibility() != View.VISIBLE);

        // The form opens again with the saved name, which a phone change keeps.
        main.findViewById(R.id.ll_edit_profile).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals("Wong Kar Hoe Jr", ((EditText) profile.findViewById(R.id.et_full_name)).getText().toString());
        ((EditText) profile.findViewById(R.id.et_phone)).setText("173334444");
        profile.findViewById(R.id.cv_update).performClick();

        // A new phone number must be confirmed with the code sent to it.
        RegisterVerificationActivity verify = next(profile, RegisterVerificationActivity.class);
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(server.lastCode("+60173334444"));
        // Success is recognised by the alert title matching text_successful. The positive button
        // has to be pressed before the verification screen finishes.
        waitFor("confirmed", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && verify.getString(R.string.text_successful).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("code screen closed", verify::isFinishing);

        // Log out with the exit icon: the main screen opens logged out.
        main.findViewById(R.id.exit).performClick();
        // Logging out starts a new MainActivity, so the rest of the test works on out instead of
        // main.
        MainActivity out = next(main, MainActivity.class);
        assertFalse(RequestManager.getInstance().isLoggedIn());
        waitFor("account options", () -> LoginTest.shown(out) instanceof OptionFragment);

        // Logging in again brings the changed profile.
        LoginTest.loginOn(out, "wong@example.com", "Wong1234");
        waitFor("My Account", () -> LoginTest.shown(out) instanceof MyAccountFragment);
        assertEquals("Wong Kar Hoe Jr", RequestManager.getInstance().getUser().getFullName());
        assertEquals("+60173334444", RequestManager.getInstance().getUser().getMobilePhone());
    }
}
