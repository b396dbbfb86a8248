/*
 * Resets a forgotten password by phone code or by e-mail, then logs in with the temporary password
 * the stub server records. openForgot reaches the reset screen through the login tab and a choice
 * dialog, whose option is clicked by its text. The phone path enters the code on
 * RegisterVerificationActivity and confirms a success dialog. The e-mail path finishes the reset
 * screen at once.
 */
package com.brivotro.cris.mobile.ui.hello.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A forgotten password is reset with the code sent to the phone; the temporary password logs in. */
public class ForgotPasswordTest extends AppTest {

    @Test
    public void resetByPhoneCodeThenLogInWithTemporaryPassword() throws Exception {
        LoginTest.registerUser("Tan Ah Kow", "tan@example.com", "+60145556666", "Tan12345");
        // The channel is given as the label of the dialog option to click.
        ForgotPasswordActivity forgot = openForgot(R.string.label_use_phone);
        // An empty field is refused on the screen: the hint is no input.
        forgot.findViewById(R.id.cv_reset).performClick();
        // The empty-field check is done on the screen itself and shows label_required as the field
        // error.
        assertEquals(forgot.getString(R.string.label_required), String.valueOf(((EditText) forgot.findViewById(R.id.et_phone)).getError()));
        // The second click on cv_reset would be debounced without a looper run between the two
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("145556666");
        forgot.findViewById(R.id.cv_reset).performClick();
        RegisterVerificationActivity verify = next(forgot, RegisterVerificationActivity.class);
        ((EditText) verify.findViewById(R.id.et_ver_code)).setText(server.lastCode("+60145556666"));
        // Other alert dialogs may come first, so the wait also checks the title for the success
        // label.
        waitFor("verified dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && verify.getString(R.string.label_sms_verify_success).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The positive button closes the code screen, which the next wait checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("code screen closed", verify::isFinishing);

        // The server keeps the temporary password under the phone number used for the reset.
        String temporary = server.lastPassword("+60145556666");
        assertNotNull(temporary);
        // loginAs opens a new main screen, so the login runs on a fresh instance.
        MainActivity again = LoginTest.loginAs("tan@example.com", temporary);
        waitFor("My Account", () -> LoginTest.shown(again) instanceof MyAccountFragment);
    }

    @Test
    public void resetByEmailSendsTemporaryPassword() throws Exception {
        LoginTest.registerUser("Kavitha Rao", "kavitha@example.com", "+60112224444", "Kav12345");
        ForgotPasswordActivity forgot = openForgot(R.string.label_use_email);
        // Only the e-mail field shows in e-mail mode.
        assertFalse(forgot.findViewById(R.id.et_phone).isShown());
        ((EditText) forgot.findViewById(R.id.et_email)).setText("kavitha@example.com");
        forgot.findViewById(R.id.cv_reset).performClick();
        waitFor("reset sent", forgot::isFinishing);

        // In e-mail mode the temporary password is kept under the e-mail address.
        String temporary = server.lastPassword("kavitha@example.com");
        assertNotNull(temporary);
        MainActivity again = LoginTest.loginAs("kavitha@example.com", temporary);
        waitFor("My Account", () -> LoginTest.shown(again) instanceof MyAccountFragment);
    }

    /** From the login screen, "forgot password" and the chosen channel open the reset screen. */
    private static ForgotPasswordActivity openForgot(int channel) throws Exception {
        MainActivity main = LoginTest.openMain();
        main.findViewById(R.id.account).performClick();
        waitFor("login option", () -> main.findViewById(R.id.frame_login) != null);
        main.findViewById(R.id.frame_login).performClick();
        waitFor("login screen", () -> LoginTest.shown(main) instanceof LoginFragment);
        main.findViewById(R.id.tv_forgot).performClick();
        // The channel choice is a dialog, and it must be showing before its views can be searched.
        waitFor("choice sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(channel));
        return next(main, ForgotPasswordActivity.class);
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the label
     * exactly. If nothing matches, nothing happens, and the following next() fails after its
     * twenty-second wait.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
