/*
 * Login screen activity that sets up its layout and action bar, then routes login and register
 * taps to the main screen or the registration screen.
 */
package com.brivotro.cris.mobile.ui.hello.login;

import android.os.Bundle;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.hello.register.RegisterActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The toolbar is installed only when the layout provides one; the next block checks for an
        // action bar either way before styling it.
        if (cToolbar != null) {
            setSupportActionBar(cToolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle(getString(R.string.label_login).toUpperCase());
        }
    }

    /**
     * Package-private so the generated binding's click listener can call it.
     */
    void onLoginClick() {
        MainActivity.openMain(this);
    }

    void onRegisterClick() {
       RegisterActivity.start(this);
    }
}
