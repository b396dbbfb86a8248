/*
 * Wires the webView and toolbar fields of WebviewActivity, and sends the refresh button's
 * debounced clicks to onRefresh. unbind undoes all of it. Each lookup throws if its view is
 * missing from the source, so the layout must already be set.
 */
package com.brivotro.cris.mobile.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebviewActivity boundActivity;
    private View refreshButton;

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        super(target, source);
        boundActivity = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_web, "field 'toolbar'", Toolbar.class);
        refreshButton = Utils.findRequiredView(source, R.id.refresh, "method 'onRefresh'");
        refreshButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRefresh();
            }
        });
    }

    /**
     * A second unbind throws because the first one clears boundActivity; removing the click
     * listener stops the button from keeping a reference to the activity.
     */
    @Override
    public void unbind() {
        WebviewActivity target = boundActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundActivity = null;
        target.webView = null;
        target.toolbar = null;
        refreshButton.setOnClickListener(null);
        refreshButton = null;
        super.unbind();
    }
}
