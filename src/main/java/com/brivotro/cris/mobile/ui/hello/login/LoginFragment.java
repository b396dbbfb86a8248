/*
 * Login form fragment that reacts to the outcome of a login request sent through its presenter and
 * routes the user onward. The binding's login handler copies the typed email and password into
 * fields and calls presenter.login, while this class implements onLoginStarted, onLoginSuccess and
 * onError for the outcome. On success it either shows a security notice, opens the
 * unverified-account screen, or stores the user in requestManager and continues to a PdpaFragment,
 * the next hello page or the account tab. requestManager also carries a login step that onResume
 * consumes.
 */
package com.brivotro.cris.mobile.ui.hello.login;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.LoginResponseCallback;
import com.brivotro.cris.mobile.ui.hello.HelloActivity;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordActivity;
import com.brivotro.cris.mobile.ui.hello.login.verify.UnverifiedActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.ActionSheet;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.LinkTextView;

import java.util.Objects;

import unnamed.AuthManager;
import unnamed.MainPresenter;
import unnamed.LoginView;
import unnamed.SecurityPrefs;

public class LoginFragment extends BaseFragment implements ActionSheet.ActionSheetListener, LoginView, LoginResponseCallback, PdpaFragment.OnAgreedListener {

    /**
     * Read from the "type" argument in onCreate; after a verified login 1 advances the
     * HelloActivity pages, 2 opens the account tab, and any other value leaves the screen where it
     * is.
     */
    int type;

    /**
     * Written by the login click handler before validation, so onError can pass the last attempted
     * address to UnverifiedActivity.
     */
    String email;

    String password;

    ImageView startIcon;

    ImageView endIcon;

    ImageView background;

    TextView desc;

    TextView pattern;

    TextView finger;

    TextView tvEmail;

    TextView tvPass;

    TextView tvLog;

    TextView tvPatt;

    TextView tvFp;

    TextView tvReg;

    EditText textPassword;

    EditText textEmail;

    TextView title;

    CardView framePattern;

    CardView frameFinger;

    LinearLayout frameFingerprint;

    LinkTextView forgot;

    MainPresenter presenter;

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, which is called on the injected presenter.
        buildComponent().inject(this);
        presenter.attachView(this);
        // Arguments must be present; a missing "type" key yields 0, which matches neither route in
        // onLoginSuccess.
        type = getArguments().getInt("type");
        AuthManager.Builder authBuilder = new AuthManager.Builder(getActivity());
        // The fingerprint preference is switched off before the AuthManager is built for the host
        // activity.
        SecurityPrefs.setEnableFingerprint(false);
        authBuilder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        framePattern.setVisibility(View.GONE);
        frameFinger.setVisibility(View.GONE);
        background.setVisibility(View.VISIBLE);
        stateHolder.trackEvent("Login");
        title.setText(getString(R.string.label_login));
        desc.setText(getString(R.string.label_login_text));
        tvEmail.setText(getString(R.string.label_email_address));
        tvPass.setText(getString(R.string.label_password));
        tvLog.setText(getString(R.string.label_login));
        tvReg.setText(getString(R.string.label_have_account));
        tvPatt.setText(getString(R.string.label_use_pat));
        tvFp.setText(getString(R.string.label_use_finger));
        textEmail.setHint(getString(R.string.label_email_hint));
        textPassword.setHint(getString(R.string.label_password_hint));
        forgot.setText(getString(R.string.label_forgot));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login step of 1 is consumed once: it is reset to 0 before navigating, and the host
        // must be a MainActivity or the cast throws.
        if (requestManager.getLoginStep() == 1) {
            requestManager.setLoginStep(0);
            ((MainActivity) getActivity()).onNavigate(R.id.account, requestManager.isLoggedIn());
        }
    }

    void onFingerClick() {
    }

    void onPatternClick() {
    }

    void onFingClick() {
    }

    void onPattClick() {
    }

    void onFingerprintClick() {
    }

    @Override
    public void onLoginStarted() {
        showLoading();
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The form is emptied and loading hidden before the response is inspected, so every branch
        // starts from a blank form.
        textEmail.setText(null);
        textPassword.setText(null);
        hideLoading();
        if (!response.isError()) {
            // The stored session is wiped first; an existing user who only sees the security
            // dialog therefore ends with no stored user or token.
            clearSession();
            stateHolder.trackEvent("user_sign_in", response.getData().getEmail());
            if (response.getData().isExistingUser()) {
                // The getters below return parts of the dialog opened by showSecurityDialog, so
                // that call must come first; OK only dismisses it.
                DialogUtils.showSecurityDialog(getActivity());
                Dialog dialog = DialogUtils.getDialog();
                DialogUtils.getTitleView().setText(getString(R.string.label_ensure_security));
                DialogUtils.getMessageView().setText(getString(R.string.label_security_notice));
                DialogUtils.getIconView().setVisibility(View.GONE);
                DialogUtils.getMessageView().setGravity(Gravity.CENTER);
                DialogUtils.getSecondaryView().setVisibility(View.GONE);
                DialogUtils.getPositiveButton().setText(getString(R.string.label_ok));
                DialogUtils.getPositiveButton().setOnClickListener(v -> dialog.dismiss());
            } else {
                if (!response.getData().getVerified()) {
                    UnverifiedActivity.start(getActivity(), response.getData().getEmail());
                } else {
                    // Only a verified user who is not flagged as existing is stored, with active
                    // and pattern flags set and the account list saved.
                    requestManager.setUser(response.getData());
                    requestManager.setActive(true);
                    requestManager.setPatternEnabled(true);
                    requestManager.setAccounts(response.getData().getAccounts());
                    // Example: from_ccb true and already_accept_pdpa false places a PdpaFragment
                    // in the child frame_container on the back stack, and its onAgreed opens the
                    // account tab; any other combination takes the type-based route.
                    if (response.getData().getFrom_ccb() && !response.getData().getAlready_accept_pdpa()) {
                        PdpaFragment fragment = PdpaFragment.newInstance(4, response.getData().getHashSlug());
                        fragment.setListener(this);
                        getChildFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
                    } else {
                        if (type == 1) {
                            ((HelloActivity) getActivity()).moveToNextPage();
                        } else if (type == 2) {
                            openMyAccount();
                        }
                    }
                }
            }
        } else {
            // An error response's own message is shown as is, and the session is left untouched.
            DialogUtils.showMessageDialog(response.getMessage(), getActivity());
        }
    }

    @Override
    public void onError(Throwable error) {
        hideLoading();
        String errorMessage = new ErrorHandler(getContext()).getErrorMessage(error);
        // The checks are case-insensitive and independent: a message such as "Token revoked" hides
        // the quick-login cards and wipes the session, then still falls through to the alert
        // below.
        if (errorMessage.toLowerCase().contains("revoke")) {
            framePattern.setVisibility(View.GONE);
            frameFinger.setVisibility(View.GONE);
            clearSession();
        }
        if (errorMessage.toLowerCase().contains("unverified") || errorMessage.toLowerCase().contains("not verified")) {
            UnverifiedActivity.start(getActivity(), email);
        } else {
            DialogUtils.showAlertDialog(getString(R.string.text_error), errorMessage, getActivity(), null, null);
        }
    }

    private void clearSession() {
        // Resets the user, accounts, token, logged-in flag and the fingerprint and pattern flags
        // held by requestManager.
        requestManager.setUser(null);
        requestManager.setAccounts(null);
        requestManager.setToken(null);
        requestManager.setLoggedIn(false);
        requestManager.setFingerprintEnabled(false);
        requestManager.setPatternEnabled(false);
    }

    @Override
    public void onActionSelected(int position) {
        stateHolder.trackEvent("Forgot Password");
        // The action sheet lists email then phone, so position 0 starts ForgotPasswordActivity
        // with mode 1 and position 1 with mode 2; any other position only records the event.
        switch (position) {
            case 0:
                ForgotPasswordActivity.start(getActivity(), 1);
                break;
            case 1:
                ForgotPasswordActivity.start(getActivity(), 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAgreed() {
        openMyAccount();
    }

    public void hideLoginOptions() {
        framePattern.setVisibility(View.GONE);
        frameFinger.setVisibility(View.GONE);
    }

    /**
     * Throws if the fragment is detached or its host is not a MainActivity; the current logged-in
     * flag decides how the account tab opens.
     */
    private void openMyAccount() {
        ((MainActivity) Objects.requireNonNull(getActivity())).onNavigate(R.id.account, requestManager.isLoggedIn());
    }
}
