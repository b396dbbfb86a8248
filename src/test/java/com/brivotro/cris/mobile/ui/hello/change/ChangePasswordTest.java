/*
 * Registers a verified user over HTTP, logs in through the app, opens change-password from the
 * settings tab and submits an old and a new password. Success closes the screen, and the server
 * then accepts the new password. A wrong old password leaves the screen open and shows the
 * server's message.
 */
package com.brivotro.cris.mobile.ui.hello.change;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;

import org.junit.Test;

/** A logged-in user changes the password from the settings tab. */
public class ChangePasswordTest extends AppTest {

    @Test
    public void changePasswordFromSettingsThenLogInWithIt() throws Exception {
        MainActivity main = LoginTest.settingsOfNewUser("Siti Hajar", "siti@example.com", "+60167778888", "Siti1234");
        ChangePasswordActivity change = change(main, "Siti1234", "Siti5678");
        // The screen finishing is the only sign in the app that the change succeeded.
        waitFor("screen closed", change::isFinishing);

        // The server now takes the new password.
        LoginTest.post("auth/login", "{\"email\":\"siti@example.com\",\"password\":\"Siti5678\"}");
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() throws Exception {
        MainActivity main = LoginTest.settingsOfNewUser("Ong Bee Lian", "ong@example.com", "+60168889999", "Ong12345");
        ChangePasswordActivity change = change(main, "Nope0000", "Ong56789");
        LoginTest.waitForMessage("The current password is incorrect.");
        // After the error message is shown, the screen has still not started finishing.
        assertEquals(false, change.isFinishing());
    }

    /** Opens the change-password screen from the settings tab and sends the two passwords. */
    private static ChangePasswordActivity change(MainActivity main, String oldPassword, String newPassword) {
        main.findViewById(R.id.ll_change_pwd).performClick();
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(newPassword);
        // next() has already run the main looper, so the submit click is not dropped as a repeat.
        change.findViewById(R.id.cv_change).performClick();
        return change;
    }
}
