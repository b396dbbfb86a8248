/*
 * Shows a contact number and turns taps into actions: opening a help or portal page, or dialling
 * the stored number. onCreate injects the presenter, onCreateView inflates the layout, and
 * onViewCreated attaches the presenter and fills callUs, so injection has to happen first. When
 * the user is logged in, the help tap goes through the presenter. The fragment also serves as the
 * presenter's ObjectResultCallback, handling the loading, success and error states itself.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.SeamlessResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import unnamed.HtmlHelper;

public class InfoFragment extends BaseFragment implements ObjectResultCallback {

    /**
     * Assigned by InfoFragment_ViewBinding from R.id.call_us, not by this class.
     */
    TextView callUs;

    /**
     * Null until buildComponent().inject(this) runs in onCreate.
     */
    InboxPresenter presenter;

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onSuccess(Object response) {
        hideLoading();
        // Only a SeamlessResponse whose data and link are both non-null opens a page; any other
        // response, or a null link, just ends the loading state.
        if (response instanceof SeamlessResponse) {
            SeamlessResponse resp = (SeamlessResponse) response;
            if (resp.getData() != null && resp.getData().getLink() != null) {
                HighlightWebActivity.start(getActivity(), resp.getData().getLink());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();

        ErrorHandler errorHandler = new ErrorHandler(getActivity());
        errorHandler.showError(e);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onViewCreated, which dereferences presenter.
        buildComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    void onLoginClick() {

        if (userSession.isLoggedIn()) {
            // When logged in, nothing is opened here; a page can open only later, from onSuccess.
            presenter.markRead("help_centre");
        }else{
            // When logged out, a null or empty portal URL falls back to the fixed address.
            HighlightWebActivity.start(getActivity(), userSession.getPortalUrl() != null && !userSession.getPortalUrl().isEmpty() ?userSession.getPortalUrl(): "https://portal.example");
        }
    }


    void onRegisterCLick() {

        // With no stored number, no dial is scheduled at all.
        if(userSession.getPhoneNumber() != null && !userSession.getPhoneNumber().isEmpty()) {
            // Dialling starts 1000 ms after the tap, and the number is read again at that moment.
            // A screen left within that second dials nothing.
            new Handler().postDelayed(
                    () -> {
                        String phoneNumber = userSession.getPhoneNumber();
                        // The number is appended to the tel: scheme through HtmlHelper's builder
                        // and parsed into a Uri; ACTION_DIAL only fills in the dialer and does not
                        // place the call.
                        Uri uri = Uri.parse(HtmlHelper.newBuilder("tel:").append(phoneNumber)
                                .toString());
                        if (isAdded())
                            startActivity(new Intent(Intent.ACTION_DIAL, uri));
                    },1000
            );
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);

        // Uses the same null-or-empty test as onRegisterCLick, so the fallback text shows exactly
        // when a tap would dial nothing.
        callUs.setText(userSession.getPhoneNumber() !=  null && !userSession.getPhoneNumber().isEmpty() ? userSession.getPhoneNumber() : "12345");
    }
}
