/*
 * Connects the login and register card views of the activity layout to the activity's onLoginClick
 * and onRegisterClick through debounced click listeners. No view is assigned to an activity field;
 * each view is held only here so unbind can remove its listener, and unbind may run once only.
 */
package com.brivotro.cris.mobile.ui.hello.login;

import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    private View loginView;

    private View registerView;

    public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
        super(activity, source);
        this.target = activity;

        View view;
        // The lookup is required, so the constructor throws if cv_login is absent instead of
        // leaving the button unwired.
        view = Utils.findRequiredView(source, R.id.cv_login, "method 'onLoginClick'");
        this.loginView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onLoginClick();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.cv_register, "method 'onRegisterClick'");
        this.registerView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onRegisterClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind call reach the exception below.
            this.target = null;
            
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            
            this.registerView.setOnClickListener(null);
            this.registerView = null;
            
            // The base binding is unbound last, after this class has released its own views.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
