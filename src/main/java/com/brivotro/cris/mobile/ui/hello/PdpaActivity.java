/*
 * Shows the personal-data notice fetched by the presenter in a web view and reports the user's
 * answer to the caller as an activity result. onCreate injects dependencies, registers this
 * activity as the presenter's view and starts the load. The presenter then reports back through
 * onRequestStarted, onPdpaLoaded or onError. Agree returns RESULT_OK, disagree returns
 * RESULT_CANCELED, and done only finishes.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.PdpaCallback;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import javax.inject.Inject;

import unnamed.EnrolPresenter;
import unnamed.HtmlHelper;

public class PdpaActivity
        extends BaseActivity
        implements PdpaCallback {

    @Inject
    EnrolPresenter presenter;
    protected Button agree;
    protected Button disagree;
    protected Button done;
    protected WebView webView;
    TextView tvText;

    /**
     * The caller receives the answer in onActivityResult under request code 1234.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PdpaActivity.class);
        activity.startActivityForResult(intent, 1234);
    }

    void onAgreeClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    void onDisagreeClicked() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRequestStarted() {
        showLoading();
    }

    @Override
    public void onAcceptPdpa(AcceptPdpaResponse acceptPdpaResponse) {

    }

    @Override
    public void onPdpaLoaded(PdpaResponse pdpaResponse) {
        hideLoading();
        // The notice message goes in as raw HTML inside a body with a white background and black
        // text.
        webView.loadDataWithBaseURL(null, HtmlHelper.wrap("<body bgcolor='#ffffff' text='black'>")
                .append(pdpaResponse.getData().getMessage())
                .append("</body>")
                .toString(), "text/html", "utf-8", null);
        // The buttons were disabled in onCreate so no answer can be given before the text arrives.
        agree.setEnabled(true);
        disagree.setEnabled(true);
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        new ErrorHandler(this).showError(throwable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdpa);
        // Injection has to run before the presenter is used below.
        buildComponent().inject(this);

        agree.setEnabled(false);
        disagree.setEnabled(false);

        presenter.setView(this);
        // Requested before the views are configured; the answer arrives later through the
        // callbacks.
        presenter.loadPdpa(null);
        // Agree and disagree are hidden here; onPdpaLoaded only enables them and does not change
        // their visibility.
        agree.setVisibility(View.GONE);
        disagree.setVisibility(View.GONE);
        tvText.setText(getString(R.string.label_pdpa_title));
        agree.setText(getString(R.string.label_agree));
        disagree.setText(getString(R.string.label_disagree));
        done.setText(getString(R.string.label_done));
    }

    /**
     * Finishes without calling setResult, so the caller sees the default RESULT_CANCELED, the same
     * as disagree.
     */
    void onDoneClicked() {
        finish();
    }
}
