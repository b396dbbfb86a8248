/*
 * Binds the login fragment's views to its fields and gives most of them debounced click listeners,
 * several of which carry the screen's behaviour directly: back, settings, the forgot-password
 * action sheet, form validation with the login request, and registration. The constructor needs
 * the inflated layout and throws on any missing or wrongly typed view. Views that get listeners
 * are also kept in fields here, so unbind can detach them after nulling the fragment's view
 * fields; unbind may run only once.
 */
package com.brivotro.cris.mobile.ui.hello.login;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.hello.register.RegisterActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity;
import com.brivotro.cris.mobile.utils.ActionSheet;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until the first unbind; null marks the binding as cleared.
     */
    private LoginFragment target;

    private View startIconView;

    private View endIconView;

    private View fingerView;

    private View patternView;

    private View frameFingerView;

    private View framePatternView;

    private View forgotView;

    private View frameFingerprintView;

    /**
     * The login and register cards are never stored on the fragment, only here, so their listeners
     * can still be removed.
     */
    private View loginView;

    private View registerView;

    public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;

        View view;
        // The library helper is written out in full because Utils in this class is the app's own
        // helper, used for the keyboard and email checks.
        fragment.background = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
        // The field and handler names in each message only feed the exception text for a missing
        // or wrongly typed view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.first, "field 'startIcon' and method 'onBackClick'");
        fragment.startIcon = butterknife.internal.Utils.castView(view, R.id.first, "field 'startIcon'", ImageView.class);
        this.startIconView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The start icon acts as a back button and defers to the host activity.
                fragment.getActivity().onBackPressed();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.end, "field 'endIcon' and method 'onEndIconClick'");
        fragment.endIcon = butterknife.internal.Utils.castView(view, R.id.end, "field 'endIcon'", ImageView.class);
        this.endIconView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                SettingActivity.start(fragment.getActivity());
            }
        });

        fragment.textEmail =  butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_email, "field 'textEmail'", EditText.class);
        fragment.textPassword =  butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_password, "field 'textPassword'", EditText.class);
        // This view and the frame views below forward their clicks to same-named package-private
        // handlers on the fragment.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_finger, "field 'finger' and method 'onFingerClick'");
        fragment.finger = butterknife.internal.Utils.castView(view, R.id.tv_finger, "field 'finger'", TextView.class);
        this.fingerView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFingerClick();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_pattern, "field 'pattern' and method 'onPatternClick'");
        fragment.pattern = butterknife.internal.Utils.castView(view, R.id.tv_pattern, "field 'pattern'", TextView.class);
        this.patternView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onPatternClick();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_finger, "field 'frameFinger' and method 'onFingClick'");
        fragment.frameFinger = butterknife.internal.Utils.castView(view, R.id.cv_finger, "field 'frameFinger'", CardView.class);
        this.frameFingerView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFingClick();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_pattern, "field 'framePattern' and method 'onPattClick'");
        fragment.framePattern = butterknife.internal.Utils.castView(view, R.id.cv_pattern, "field 'framePattern'", CardView.class);
        this.framePatternView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onPattClick();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_forgot, "field 'forgot' and method 'onForgotClicked'");
        fragment.forgot = butterknife.internal.Utils.castView(view, R.id.tv_forgot, "field 'forgot'", LinkTextView.class);
        this.forgotView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The activity theme is set before the ActionSheet is built from that activity.
                Objects.requireNonNull(fragment.getActivity()).setTheme(R.style.ActionSheetStyle);
                ActionSheet actionSheet = new ActionSheet(fragment.getActivity());
                actionSheet.setCancelTitle(fragment.getString(R.string.label_cancel));
                // Option order matters: onActionSelected maps position 0 (email) to mode 1 and
                // position 1 (phone) to mode 2.
                actionSheet.setOptions(fragment.getString(R.string.label_use_email), fragment.getString(R.string.label_use_phone));
                // The fragment itself receives the chosen position.
                actionSheet.setListener(fragment);
                actionSheet.setCancelableOnOutsideTouch(true);
                actionSheet.show();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.frame_fingerprint, "field 'frameFingerprint' and method 'onFingerprintClick'");
        fragment.frameFingerprint = butterknife.internal.Utils.castView(view, R.id.frame_fingerprint, "field 'frameFingerprint'", LinearLayout.class);
        this.frameFingerprintView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onFingerprintClick();
            }
        });

        // These label views are the ones onViewCreated fills with resource strings.
        fragment.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        fragment.desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
        fragment.tvEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        fragment.tvPass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
        fragment.tvLog = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
        fragment.tvPatt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_patt, "field 'tvPatt'", TextView.class);
        fragment.tvFp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextView.class);
        fragment.tvReg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);

        view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_login, "method 'onLoginClick'");
        this.loginView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Utils.hideKeyboard(Objects.requireNonNull(fragment.getActivity()));
                // Earlier errors are cleared on each attempt, so only the current problems show.
                fragment.textEmail.setError(null);
                fragment.textPassword.setError(null);

                // The typed values go into fragment fields before validation, so even a rejected
                // attempt overwrites them.
                fragment.email = fragment.textEmail.getText().toString();
                fragment.password = fragment.textPassword.getText().toString();

                boolean cancel = false;
                View focusView = null;

                // Checks run in order and each may replace focusView, so focus lands on the last
                // failing field. Example: both boxes empty marks both as required and focuses the
                // password box; email "abc" with password "x" sets only the invalid-email error
                // and focuses the email box.
                if (TextUtils.isEmpty(fragment.email)) {
                    fragment.textEmail.setError(fragment.getString(R.string.label_required));
                    focusView = fragment.textEmail;
                    cancel = true;
                }

                // The format check is skipped for an empty email, so that case gets only the
                // required message.
                if (!TextUtils.isEmpty(fragment.email) && !Utils.isValidEmail(fragment.email)) {
                    fragment.textEmail.setError(fragment.getString(R.string.label_not_valid_email));
                    focusView = fragment.textEmail;
                    cancel = true;
                }

                if (TextUtils.isEmpty(fragment.password)) {
                    fragment.textPassword.setError(fragment.getString(R.string.label_required));
                    focusView = fragment.textPassword;
                    cancel = true;
                }

                // Every branch that sets cancel also sets focusView, so it is non-null here.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Only a non-empty, valid-looking email with a non-empty password reaches the
                    // presenter, as a LoginRequest built from the stored fields.
                    fragment.presenter.login(new LoginRequest.Builder().setEmail(fragment.email).setPassword(fragment.password).build());
                }
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_register, "method 'onRegisterClick'");
        this.registerView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Register opens RegisterActivity directly instead of calling a fragment method.
                RegisterActivity.start(fragment.getActivity());
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Clearing target first makes a repeated unbind throw below instead of touching views
        // already released.
        if (target != null) {
            this.target = null;
            target.background = null;
            target.startIcon = null;
            target.endIcon = null;
            target.textEmail = null;
            target.textPassword = null;
            target.finger = null;
            target.pattern = null;
            target.frameFinger = null;
            target.framePattern = null;
            target.forgot = null;
            target.frameFingerprint = null;
            target.title = null;
            target.desc = null;
            target.tvEmail = null;
            target.tvPass = null;
            target.tvLog = null;
            target.tvPatt = null;
            target.tvFp = null;
            target.tvReg = null;

            // Listeners are detached from the stored views so later clicks no longer reach the
            // fragment.
            this.startIconView.setOnClickListener(null);
            this.startIconView = null;

            this.endIconView.setOnClickListener(null);
            this.endIconView = null;

            this.fingerView.setOnClickListener(null);
            this.fingerView = null;

            this.patternView.setOnClickListener(null);
            this.patternView = null;

            this.frameFingerView.setOnClickListener(null);
            this.frameFingerView = null;

            this.framePatternView.setOnClickListener(null);
            this.framePatternView = null;

            this.forgotView.setOnClickListener(null);
            this.forgotView = null;

            this.frameFingerprintView.setOnClickListener(null);
            this.frameFingerprintView = null;

            this.loginView.setOnClickListener(null);
            this.loginView = null;

            this.registerView.setOnClickListener(null);
            this.registerView = null;

            // The base binding is unbound last, after this class's own references are cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
