/*
 * Runs only BaseActivity's own creation step, setting no layout and adding no behaviour of its
 * own.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;

import com.brivotro.cris.mobile.ui.common.BaseActivity;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
