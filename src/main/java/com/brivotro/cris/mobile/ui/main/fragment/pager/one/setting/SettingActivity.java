package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.User;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BasicResultCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordActivity;
import com.brivotro.cris.mobile.ui.hello.language.LanguageActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiActivity;
import com.brivotro.cris.mobile.ui.hello.region.RegionActivity;
import com.brivotro.cris.mobile.ui.main.LockActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillAccountActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;

/**
 * Settings opened from the gear icons, outside the main screen: profile, password, linked bills,
 * inbox and pattern lock while logged in; preferred regions, notifications and language always.
 * The exit icon logs out.
 */
public class SettingActivity extends BaseActivity implements ProfileCallback, BasicResultCallback {

    /**
     * Written by SettingActivity_MembersInjector; must stay visible to that package.
     */
    ProfilePresenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The presenter is injected here, so both attach calls must follow.
        buildComponent().inject(this);
        presenter.attachProfileView(this);
        presenter.attachProfileDetailView(this);

        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_settings));
        }

        // Only this screen has somewhere to go back to; the settings tab keeps the arrow hidden.
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        onClick(R.id.back, v -> finish());
        onClick(R.id.exit, v -> presenter.loadProfileDetail());
        onClick(R.id.ll_edit_profile, v -> ProfileActivity.start(this));
        onClick(R.id.ll_change_pwd, v -> ChangePasswordActivity.start(this));
        onClick(R.id.ll_linked_bill, v -> LinkedBillAccountActivity.start(this));
        onClick(R.id.ll_inbox, v -> InboxCategoryActivity.start(this));
        onClick(R.id.ll_pattern, v -> LockActivity.start(this));
        onClick(R.id.ll_pref_location, v -> RegionActivity.start(this, 1));
        onClick(R.id.ll_setting_notification, v -> NotiActivity.start(this, 1));
        onClick(R.id.ll_setting_language, v -> LanguageActivity.start(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        int visibility = requestManager.isLoggedIn() ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.exit, R.id.profile_view, R.id.ll_edit_profile,
                R.id.ll_change_pwd, R.id.ll_linked_bill, R.id.ll_inbox, R.id.ll_pattern}) {
            View view = findViewById(id);
            if (view != null) view.setVisibility(visibility);
        }
        if (requestManager.isLoggedIn()) {
            presenter.loadProfile();
        }
        setCount(R.id.tv_pref_location, requestManager.getPreferredLocations().size());
        setCount(R.id.tv_unread_inbox, requestManager.getUnreadCount());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.clear();
    }

    private void onClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    private void setCount(int id, int count) {
        TextView view = findViewById(id);
        if (view != null) view.setText(String.valueOf(count));
    }

    @Override
    public void onProfileLoading() {
        showLoading();
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        hideLoading();
        User user = response.getData();
        requestManager.setUser(user);
        int accounts = user != null && user.getAccounts() != null ? user.getAccounts().size() : 0;
        setCount(R.id.tv_linked_bill, accounts);
        // The dot appears when at least one account has no nickname.
        boolean unnamed = false;
        if (user != null && user.getAccounts() != null) {
            for (Account account : user.getAccounts()) {
                if (account.getNickname() == null) unnamed = true;
            }
        }
        View dot = findViewById(R.id.cv_dot);
        if (dot != null) dot.setVisibility(unnamed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProfileError(Throwable error) {
        hideLoading();
        new ErrorHandler(this).showError(error);
    }

    /**
     * Called when the logout request starts.
     */
    @Override
    public void onComplete() {
        showLoading();
    }

    /**
     * A successful logout ends the session and returns to the main screen logged out.
     */
    @Override
    public void onSuccess(BasicResponse response) {
        hideLoading();
        if (!response.isError()) {
            requestManager.setSessionActive(false);
            DialogUtils.showMessage(response.getMessage(), this);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "logout");
            startActivity(intent);
        } else {
            DialogUtils.showMessageDialog(response.getMessage(), this);
        }
    }

    @Override
    public void onRequestError(Throwable error) {
        hideLoading();
        new ErrorHandler(this).showError(error);
    }
}
