/*
 * Shows an app-update notice built from the app information passed in the arguments, then hands
 * off to the normal start screen. onCreate reads that information, and onViewCreated uses the
 * update level to decide whether to move on at once, offer an optional update, or require one.
 * Update opens the store listing for this package, and OK continues the same way as the path with
 * no update.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Auth;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.MainActivity;

import java.util.Objects;

public class PopDialogFragment extends BaseFragment {
    TextView tvTitle;
    TextView tvDescription1;
    TextView tvDescription2;
    TextView btnUpdate;
    TextView btnOk;
    RelativeLayout popOutFrame;
    protected Auth appInfo;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        // Requires an arguments bundle holding an Auth parcel under "app_version".
        appInfo = getArguments().getParcelable("app_version");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_popup_dialog, container, false);
    }

    void onUpdateClick() {
        final String appPackageName = Objects.requireNonNull(getActivity()).getPackageName();
        try {
            // The market scheme opens an installed store app; if no app handles it, the catch
            // opens the same listing on the web.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void onOkClick(){
        navigateOnStart();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a null level hides the popup and moves on at once; "major" shows it with the
        // major-update title and OK hidden, so only update is offered; any other value, such as
        // "minor", shows both buttons with the minor title.
        String updateType = getString(R.string.label_minor_update); // default is minor upgrade
        if(appInfo.getAppUpdateLevel()==null){
            popOutFrame.setVisibility(View.GONE);
            navigateOnStart();
        }else {
            if (appInfo.getAppUpdateLevel().equals("major")) {
                updateType = getString(R.string.label_major_update);
                popOutFrame.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.GONE);
            }else {
                popOutFrame.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(updateType);
            tvDescription1.setText(appInfo.getAppUpdateMessage());
        }
    }

    /**
     * Branches on the first-launch flag, as IntroActivity does. HelloActivity.start also finishes
     * the current activity.
     */
    private void navigateOnStart() {
        if (!preferences.isFirstLaunch()) {
            MainActivity.openMain(getActivity());
        } else {
            HelloActivity.start(getActivity());
        }
    }
}
