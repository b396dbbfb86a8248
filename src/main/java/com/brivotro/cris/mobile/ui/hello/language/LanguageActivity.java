/*
 * Lets the user switch the app between English and Malay. The choice is sent to the injected
 * LanguagePresenter and applied only after a successful BasicResponse. applyLanguage then updates
 * the radio buttons and their tints, stores the language and a changed flag in requestManager,
 * moves topic subscriptions to the new language suffix, and restarts this activity in a fresh
 * task. The type extra decides whether the background and back button are shown, and both back
 * paths go to MainActivity with id 4.
 */
package com.brivotro.cris.mobile.ui.hello.language;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.MembersInjectorHelper;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import unnamed.BillLanguage;
import unnamed.LanguagePresenter;

public class LanguageActivity extends BaseActivity implements ObjectResultCallback {

    ImageView background;
    ImageView back;
    TextView title;
    AppCompatRadioButton radioMs;
    AppCompatRadioButton radioEn;
    TextView desc;
    LanguagePresenter presenter;
    private int type = 0;
    /**
     * Holds the pending choice between the tap and the presenter's callback: 1 for English, 2 for
     * Malay. It stays 0 until a tap, so a success with no pending choice changes nothing.
     */
    private int selectedChoice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        buildComponent().inject(this);
        presenter.setView(this);

        title.setText(getString(R.string.label_language_title).toUpperCase());
        desc.setText(getString(R.string.label_select_language));

        // Any stored value other than en falls to the Malay branch, which rewrites it with
        // BillLanguage.MALAY's code. The selected radio gets the neon green tint and the other
        // gets white.
        if (requestManager.getLanguage().equals("en")) {
            requestManager.setLanguage(BillLanguage.ENGLISH.getCode());
            radioEn.setChecked(true);
            radioMs.setChecked(false);

            radioEn.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.neon_green)));
            radioMs.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        } else {
            requestManager.setLanguage(BillLanguage.MALAY.getCode());
            radioEn.setChecked(false);
            radioMs.setChecked(true);

            radioMs.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.neon_green)));
            radioEn.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }

        Intent intent = getIntent();

        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Only type 1 shows the background and back button; other values leave them at their
            // layout visibility.
            if (type == 1) {
                background.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        } else {
            background.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
        stateHolder.setScreenName("Language");
    }

    /**
     * Does the same as onBackPressed: it opens MainActivity with id 4 and closes this screen,
     * instead of returning to whatever launched it.
     */
    void onBackClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("id", 4);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("id", 4);
        startActivity(intent);
        finish();
    }

    /**
     * Tints and the stored language change only in applyLanguage, after the presenter reports
     * success.
     */
    void onChooseMs() {
        selectedChoice = 2;
        presenter.updateLanguage("ms");
    }

    void onChooseEn() {
        selectedChoice = 1;
        presenter.updateLanguage("en");
    }

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();

        // Only a BasicResponse applies the choice; any other result just hides the loading
        // indicator.
        if (o instanceof BasicResponse) {
            if (selectedChoice == 1) {
                // For English, the Malay tint is white and the English tint is neon green,
                // matching the colours onCreate sets for a stored en.
                applyLanguage(true, R.color.white, R.color.neon_green, "en");
            }

            if (selectedChoice == 2) {
                applyLanguage(false, R.color.neon_green, R.color.white, "ms");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();

        new ErrorHandler(this).showError(e);
    }

    /**
     * colorMs and colorEn are colour resource ids, resolved through getResources().getColor before
     * tinting.
     */
    private void applyLanguage(boolean en, int colorMs, int colorEn, String lang) {
        type = 0;
        radioEn.setChecked(en);
        radioMs.setChecked(!en);

        radioMs.setButtonTintList(ColorStateList.valueOf(getResources().getColor(colorMs)));
        radioEn.setButtonTintList(ColorStateList.valueOf(getResources().getColor(colorEn)));

        requestManager.setLanguage(lang);
        requestManager.setLanguageChanged(true);

        // Example: switching to en unsubscribes general-ms and subscribes general-en. For a region
        // with district code D, it subscribes D-en and unsubscribes D-ms. The else branch mirrors
        // this for ms.
        if (lang.equals("en")) {
            Helper.unsubscribeAndroidTopic("general-ms");
            Helper.subscribeAndroidTopic("general-en");

            for (Region region : requestManager.getRegions()) {
                Helper.subscribeAndroidTopic(region.getDistrictCode() + "-en");
                Helper.unsubscribeAndroidTopic(region.getDistrictCode() + "-ms");
            }
        } else {
            Helper.subscribeAndroidTopic("general-ms");
            Helper.unsubscribeAndroidTopic("general-en");

            for (Region region : requestManager.getRegions()) {
                Helper.subscribeAndroidTopic(region.getDistrictCode() + "-ms");
                Helper.unsubscribeAndroidTopic(region.getDistrictCode() + "-en");
            }
        }

        // Passed before the restart below, so it is in place when the new instance is created.
        MembersInjectorHelper.setLanguage(this, lang);
        // Relaunches with the same intent, so the type extra is kept. NEW_TASK plus CLEAR_TASK
        // removes the task's existing activities, leaving this one as the only screen.
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
