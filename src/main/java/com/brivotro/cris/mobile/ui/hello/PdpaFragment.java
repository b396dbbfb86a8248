/*
 * Shows the personal-data notice inside a host screen and acts on the user's answer according to a
 * mode number given at creation. newInstance puts the mode and user id into the arguments, and
 * onCreate reads them, registers with the presenter and starts loading the notice, which arrives
 * in onPdpaLoaded. The agree and cancel handlers branch on the mode: some act on the host activity
 * directly, mode 3 hands off to a listener, and mode 4 sends the answer to the server and
 * continues in onAcceptPdpa. In onAcceptPdpa, preferences are updated before any navigation.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.AcceptPdpaRequest;
import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.PdpaCallback;
import com.brivotro.cris.mobile.ui.hello.register.RegisterActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import java.util.Objects;

import javax.inject.Inject;

import unnamed.EnrolPresenter;
import unnamed.HtmlHelper;

public class PdpaFragment
        extends BaseFragment
        implements PdpaCallback {

    /**
     * The id is stored under "id" and read back in onCreate; it is sent to the server only in mode
     * 4.
     */
    public static PdpaFragment newInstance(int type, String userId) {
        PdpaFragment f = new PdpaFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", userId);
        f.setArguments(args);
        return f;
    }

    @Inject
    EnrolPresenter presenter;
    WebView webView;
    TextView cancel;
    TextView agree;

    /**
     * These defaults apply when no arguments were set: mode 0 falls into the plain back-press
     * branches.
     */
    int type = 0;
    String userId = null;

    @Override
    public void onRequestStarted() {
        showLoading();
    }

    @Override
    public void onAcceptPdpa(AcceptPdpaResponse acceptPdpaResponse) {
        // The user, accounts and flags are stored before navigating, so onNavigate gets the new
        // current account. The host must be MainActivity or the cast fails; it stays open on the
        // account page.
        if (acceptPdpaResponse.getData().getCan_proceed()) {
            preferences.setLoggedIn(true);
            preferences.setPdpaAccepted(true);
            preferences.setUser(acceptPdpaResponse.getData().getUser());
            preferences.setAccounts(acceptPdpaResponse.getData().getUser().getAccounts());
            ((MainActivity) Objects.requireNonNull(getActivity())).onNavigate(R.id.account, preferences.getCurrentAccount());
        } else {
            // When the server refuses, the stored login, acceptance, user and accounts are all
            // cleared before going back.
            preferences.setLoggedIn(false);
            preferences.setPdpaAccepted(false);
            preferences.setUser(null);
            preferences.setAccounts(null);
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    @Override
    public void onPdpaLoaded(PdpaResponse pdpaResponse) {
        hideLoading();
        // A transparent background with white text lets the host's backdrop show behind the
        // notice.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadDataWithBaseURL(null, HtmlHelper.wrap("<body bgcolor='transparent' text='white'>")
                .append(pdpaResponse.getData().getMessage())
                .append("</body>")
                .toString(), "text/html", "utf-8", null);
    }

    public interface OnAgreedListener {
        void onAgreed();
    }

    /**
     * Used only in mode 3; it may stay null, in which case agree does nothing.
     */
    OnAgreedListener listener;

    public void setListener(OnAgreedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        new ErrorHandler(getActivity()).showError(throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        // Must follow injection and come before loadPdpa so the callbacks reach this fragment.
        presenter.setView(this);
        // A fragment made without newInstance has no arguments and keeps type 0 and a null id.
        if (this.getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("id");
        }
        presenter.loadPdpa(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdpa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancel.setText(getText(R.string.label_cancel));
        agree.setText(getText(R.string.label_i_agree));
    }

    /**
     * Example: mode 2 closes the whole host activity; mode 4 sends accept=false and waits for
     * onAcceptPdpa; modes 1, 3 and any other mode press back.
     */
    void onDisagreeClicked() {
        if (type == 2) {
            Objects.requireNonNull(getActivity()).finish();
        } else if (type == 4) {
            presenter.acceptPdpa(new AcceptPdpaRequest.Builder().setAccept(false)
                    .setUser_id(userId)
                    .build());
        } else {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    /**
     * Example: mode 1 asks the host, which must be RegisterActivity or the cast fails, to register
     * and then presses back; modes 3 and 4 return early; any other mode just presses back.
     */
    void onAgreeClicked() {
        if (type == 1) {
            //from register
            ((RegisterActivity) Objects.requireNonNull(getActivity())).register();
        } else if (type == 3) {
            if (listener != null) {
                listener.onAgreed();
            }
            return; //need this to not execute getActivity().onBackPressed(); below
        } else if (type == 4) {
            presenter.acceptPdpa(new AcceptPdpaRequest.Builder().setAccept(true)
                    .setUser_id(userId)
                    .build());
            // The back press is left to onAcceptPdpa, which decides between navigating on and
            // going back.
            return;
        }
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
}
