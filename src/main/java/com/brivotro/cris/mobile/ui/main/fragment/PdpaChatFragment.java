/*
 * Shows a PDPA text in a WebView inside a fragment. onCreate injects and attaches the
 * EnrolPresenter and asks it to load the text for the item_id argument. The presenter then reports
 * back through the PdpaCallback methods, which show loading, render the message, or hide loading
 * and show the error. The cancel and agree buttons are wired in PdpaChatFragment_ViewBinding.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.PdpaCallback;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import unnamed.EnrolPresenter;
import unnamed.HtmlHelper;

public class PdpaChatFragment extends BaseFragment implements PdpaCallback {

    WebView webView;

    TextView cancel;

    TextView agree;

    PdpaAnswerListener listener;

    EnrolPresenter presenter;

    public PdpaChatFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before attachView, since presenter is null until the component
        // sets it.
        buildComponent().inject(this);
        presenter.attachView(this);

        String id = null;

        if (getArguments() != null) {
            id = getArguments().getString("item_id");
        }

        // id stays null when the fragment has no arguments, and that null is passed on to the
        // presenter.
        presenter.loadPdpa(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_pdpa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestStarted() {
        showLoading();
    }

    @Override
    public void onPdpaLoaded(PdpaResponse response) {
        hideLoading();

        // A transparent colour lets the fragment background show through. The body tag also asks
        // for a transparent background and black text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        StringBuilder sb = HtmlHelper.newBuilder("<body bgcolor='transparent' text='black'>");
        // The message goes into the HTML as is, so any markup it contains is rendered by the
        // WebView.
        sb.append(response.getData().getMessage());
        sb.append("</body>");
        // With a null base URL the WebView renders the built string as the page, using about:blank
        // as its base.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
    }

    @Override
    public void onAcceptPdpa(AcceptPdpaResponse response) {

    }

    @Override
    public void onError(Throwable error) {
        hideLoading();

        ErrorHandler errorHandler = new ErrorHandler(getActivity());
        errorHandler.showError(error);
    }

    /**
     * PdpaChatFragment_ViewBinding calls onOptionSelected with 0 for cancel and 1 for agree.
     */
    public interface PdpaAnswerListener {

        void onOptionSelected(int position);

    }

}
