/*
 * Drives registration from start to finish against the test server: the form, the PDPA notice,
 * then RegisterVerificationActivity, where each test reads the one-time code back with
 * server.lastCode for the phone number. The form is reached either from the main screen's account
 * tab or from the login screen, and both paths end at the success dialog. Two more tests open the
 * verification screen directly to check a wrong code and a resend with no matching registration.
 * Each asynchronous step is awaited with waitFor before the next action, and the resend countdown
 * is ended by moving the main looper's clock forward.
 */
package com.brivotro.cris.mobile.ui.hello.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.fragment.OptionFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** A new user registers from the main screen with the PDPA consent and the one-time code. */
public class RegisterTest extends AppTest {

    @Test
    public void registerWithCodeThenLogIn() throws Exception {
        MainActivity main = LoginTest.openMain();
        main.findViewById(R.id.account).performClick();
        // The account tab's options appear only after the click, so the register frame is polled
        // for instead of being looked up at once.
        waitFor("register option", () -> main.findViewById(R.id.frame_register) != null);
        main.findViewById(R.id.frame_register).performClick();
        waitFor("register screen", () -> LoginTest.shown(main) instanceof RegisterFragment);
        // LoginTest.shown gives the fragment now on the main screen, already checked by the wait
        // above to be the register form.
        RegisterFragment register = (RegisterFragment) LoginTest.shown(main);
        View form = register.getView();
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Lim Mei Ling");
        ((EditText) form.findViewById(R.id.et_email)).setText("mei@example.com");
        ((EditText) form.findViewById(R.id.et_phone)).setText("129876543");
        ((EditText) form.findViewById(R.id.et_identity)).setText("920202105566");
        ((EditText) form.findViewById(R.id.et_password)).setText("Mei12345");
        form.findViewById(R.id.cv_sign_up).performClick();

        // The details pass the server's check: the PDPA notice comes first.
        waitFor("PDPA notice", () -> register.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof PdpaFragment);
        View notice = register.getChildFragmentManager().findFragmentById(R.id.frame_container).getView();
        // The notice covers the form, so its buttons can be seen and tapped.
        waitFor("notice laid out", () -> notice.findViewById(R.id.tv_agree).getHeight() > 0);
        // Equal heights show that the notice fills the whole area of the form.
        assertEquals(form.getHeight(), notice.getHeight());
        notice.findViewById(R.id.tv_agree).performClick();

        RegisterVerificationActivity verify = next(main, RegisterVerificationActivity.class);
        // The code is stored under the typed digits with +60 in front, because the form only holds
        // 129876543.
        String first = server.lastCode("+60129876543");
        assertNotNull(first);
        // The resend card shows once the two-minute countdown is over; resending sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.cv_resend).getVisibility());
        verify.findViewById(R.id.cv_resend).performClick();
        // The first code is still on the server, so the wait is for lastCode to change rather than
        // for any code to exist.
        waitFor("new code", () -> !first.equals(server.lastCode("+60129876543")));
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(server.lastCode("+60129876543"));

        // Checking the title against text_successful keeps any other dialog from satisfying the
        // wait.
        waitFor("success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals(verify.getString(R.string.text_successful)));
        // The positive button leads back to MainActivity, which is then taken with next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity back = next(verify, MainActivity.class);
        waitFor("account options", () -> LoginTest.shown(back) instanceof OptionFragment);

        // The new account is verified: it can log in.
        MainActivity loggedIn = LoginTest.loginAs("mei@example.com", "Mei12345");
        waitFor("My Account", () -> LoginTest.shown(loggedIn) instanceof MyAccountFragment);
    }

    /** From the login screen: the details check, the PDPA notice, then the code that registering sent. */
    @Test
    public void registerFromLoginScreen() throws Exception {
        MainActivity main = LoginTest.openMain();
        main.findViewById(R.id.account).performClick();
        waitFor("login option", () -> main.findViewById(R.id.frame_login) != null);
        main.findViewById(R.id.frame_login).performClick();
        waitFor("login screen", () -> LoginTest.shown(main) instanceof LoginFragment);
        main.findViewById(R.id.cv_register).performClick();
        RegisterActivity register = next(main, RegisterActivity.class);
        register.findViewById(R.id.cv_sign_up).performClick();
        // With every field empty, the first tap only puts the label_required error on the
        // full-name field.
        assertEquals(register.getString(R.string.label_required), ((EditText) register.findViewById(R.id.et_full_name)).getError().toString());
        ((EditText) register.findViewById(R.id.et_full_name)).setText("Tan Wei Ming");
        ((EditText) register.findViewById(R.id.et_email)).setText("wei@example.com");
        ((EditText) register.findViewById(R.id.et_phone)).setText("125554444");
        ((EditText) register.findViewById(R.id.et_identity)).setText("910101105566");
        ((EditText) register.findViewById(R.id.et_password)).setText("Wei12345");
        // Pending main-looper tasks are run before the second tap on sign up.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.cv_sign_up).performClick();
        waitFor("PDPA notice", () -> register.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof PdpaFragment);
        register.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.tv_agree).performClick();
        RegisterVerificationActivity verify = next(register, RegisterVerificationActivity.class);
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(server.lastCode("+60125554444"));
        waitFor("success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals(verify.getString(R.string.text_successful)));
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        // Posting to auth/register first gives the server a registration for this phone, so
        // verification has something to check the code against.
        LoginTest.post("auth/register", "{\"full_name\":\"Ali Hassan\",\"email\":\"ali@example.com\",\"password\":\"Ali12345\","
                + "\"mobile_phone\":\"+60112223333\",\"ic_no\":\"870707075555\"}");
        MainActivity main = LoginTest.openMain();
        // The screen is opened straight from main with the same details that were posted, skipping
        // the form.
        RegisterVerificationActivity.launch(main, 1, "+60112223333", "ali@example.com", "Ali Hassan", "Ali12345", "870707075555");
        RegisterVerificationActivity verify = next(main, RegisterVerificationActivity.class);
        // The wrong code is picked to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = "000000".equals(server.lastCode("+60112223333")) ? "111111" : "000000";
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(wrong);
        LoginTest.waitForMessage("The verification code is incorrect.");
        // After the server rejects the code, the code field is left empty.
        assertEquals("", ((EditText) verify.findViewById(R.id.et_ver_code)).getText().toString());
    }

    @Test
    public void failedResendOffersResendAgain() throws Exception {
        MainActivity main = LoginTest.openMain();
        // Unlike the wrong-code test, nothing is posted to auth/register, so the server has no
        // registration for these details.
        RegisterVerificationActivity.launch(main, 1, "+60113334444", "zara@example.com", "Zara Aminah", "Zara1234", "880808085555");
        RegisterVerificationActivity verify = next(main, RegisterVerificationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        verify.findViewById(R.id.cv_resend).performClick();
        LoginTest.waitForMessage("No registration was found for these details.");
        // When the resend fails, the resend card stays visible so the user can try again.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.cv_resend).getVisibility());
    }
}
