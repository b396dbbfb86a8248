package com.brivotro.cris.mobile.ui.hello.change;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.SettingFragment;

import org.junit.Test;

/** J5: a logged-in user changes the password from the settings tab. */
public class ChangePasswordTest extends AppTest {

    @Test
    public void changePasswordFromSettingsThenLogInWithIt() throws Exception {
        LoginTest.registerUser("Siti Hajar", "siti@example.com", "+60167778888", "Siti1234");
        MainActivity main = LoginTest.loginAs("siti@example.com", "Siti1234");
        waitFor("My Account", () -> LoginTest.shown(main) instanceof MyAccountFragment);
        main.findViewById(R.id.nav_setting).performClick();
        waitFor("settings", () -> LoginTest.shown(main) instanceof SettingFragment);
        main.findViewById(R.id.ll_change_pwd).performClick();

        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("Siti1234");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("Siti5678");
        change.findViewById(R.id.cv_change).performClick();
        waitFor("screen closed", change::isFinishing);

        // The server now takes the new password.
        LoginTest.post("auth/login", "{\"email\":\"siti@example.com\",\"password\":\"Siti5678\"}");
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() throws Exception {
        LoginTest.registerUser("Ong Bee Lian", "ong@example.com", "+60168889999", "Ong12345");
        MainActivity main = LoginTest.loginAs("ong@example.com", "Ong12345");
        waitFor("My Account", () -> LoginTest.shown(main) instanceof MyAccountFragment);
        main.findViewById(R.id.nav_setting).performClick();
        waitFor("settings", () -> LoginTest.shown(main) instanceof SettingFragment);
        main.findViewById(R.id.ll_change_pwd).performClick();

        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("Nope0000");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("Ong56789");
        change.findViewById(R.id.cv_change).performClick();
        LoginTest.waitForMessage("The current password is incorrect.");
        assertEquals(false, change.isFinishing());
    }
}
