package com.brivotro.cris.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;
import com.brivotro.cris.mobile.ui.main.fragment.LockFragment;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.utils.DialogUtils;

import org.junit.Test;

import unnamed.RequestManager;

/** A pattern set in Settings unlocks a quick login after logging out. */
public class LockTest extends AppTest {

    @Test
    public void setPatternThenQuickLoginWithIt() throws Exception {
        MainActivity main = LoginTest.settingsOfNewUser("Lee Chong Wei", "lee@example.com", "+60191234567", "Lee12345");

        // A login leaves the switch on with no pattern drawn yet (LoginFragment): the user switches
        // it off, then on; switching on asks first, and yes opens the pattern screen.
        ToggleButton toggle = main.findViewById(R.id.tgl_pattern);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        DialogUtils.getPositiveButton().performClick();
        toggle.performClick();
        DialogUtils.getPositiveButton().performClick();
        LockActivity lock = next(main, LockActivity.class);
        draw(lock.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        lock.findViewById(R.id.next).performClick();
        draw(lock.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        // Clearing the matching repeat takes Confirm away until the repeat is drawn again.
        lock.findViewById(R.id.clear).performClick();
        assertEquals(View.GONE, lock.findViewById(R.id.confirm).getVisibility());
        draw(lock.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        lock.findViewById(R.id.confirm).performClick();
        waitFor("pattern screen closed", lock::isFinishing);
        assertNotNull(RequestManager.getInstance().getPattern());

        // After logging out the account tab shows the lock; the same pattern logs in again.
        main.findViewById(R.id.exit).performClick();
        MainActivity out = next(main, MainActivity.class);
        out.findViewById(R.id.account).performClick();
        waitFor("pattern lock", () -> LoginTest.shown(out) instanceof LockFragment);
        draw(out.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        waitFor("My Account", () -> LoginTest.shown(out) instanceof MyAccountFragment);
        assertTrue(RequestManager.getInstance().isLoggedIn());
    }

    /** Drags a finger over the given cells (0-8, row by row) of a 3x3 pattern view. */
    static void draw(View view, int... cells) {
        waitFor("pattern view laid out", () -> view.getWidth() > 0 && view.getHeight() > 0);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w;
            float y = (cells[i] / 3 + 0.5f) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
