/*
 * Works as the fragment form of the language picker. It sends the tapped language to
 * LanguagePresenter and, on a BasicResponse, updates radio tints, requestManager, topic
 * subscriptions and MembersInjectorHelper. Instead of relaunching a task, it recreates the host
 * activity. Injection runs in onCreate, but the presenter is attached in onViewCreated, once the
 * layout from onCreateView exists. Type is read from the fragment arguments rather than an intent,
 * and a second description line is shown.
 */
package com.brivotro.cris.mobile.ui.hello.language;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.MembersInjectorHelper;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.Objects;

import unnamed.BillLanguage;
import unnamed.LanguagePresenter;

public class LanguageFragment extends BaseFragment implements ObjectResultCallback{
    ImageView background;
    ImageView back;
    TextView title;
    AppCompatRadioButton radioMs;
    AppCompatRadioButton radioEn;
    TextView desc;
    TextView desc2;

    AppCompatActivity parentActivity;

    LanguagePresenter presenter;
    private int selectedChoice = 0;


    /**
     * The arguments bundle is left empty. args.getInt("type") in onViewCreated therefore returns
     * 0, and the background and back button keep their layout visibility.
     */
    public static LanguageFragment newInstance(AppCompatActivity parentActivity){
        LanguageFragment fragment = new LanguageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.parentActivity = parentActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so presenter is set by the time onViewCreated calls setView.
        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only now, since the callbacks touch the radio buttons and loading UI.
        presenter.setView(this);

        title.setText(getString(R.string.label_language_title).toUpperCase());
        desc.setText(getString(R.string.label_language_desc2));
        desc2.setText(getString(R.string.label_select_language));

        // Any stored value other than en is treated as Malay and rewritten with
        // BillLanguage.MALAY's code. The selected radio is tinted neon green and the other white.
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

        Bundle args = getArguments();

        if (args != null) {
            // getInt returns 0 when type is absent, so only an explicit 1 shows the background and
            // back button.
            if (args.getInt("type") == 1) {
                background.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        } else {
            background.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Marks Malay as pending until onSuccess; the stored language and tints change only in
     * applyLanguage.
     */
    void onChooseMs() {
        selectedChoice = 2;
        presenter.updateLanguage("ms");
    }

    void onChooseEn() {
        selectedChoice = 1;
        presenter.updateLanguage("en");
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onSuccess(Object result) {
        hideLoading();

        // Any non-BasicResponse result, or a success while selectedChoice is still 0, only hides
        // the loading indicator.
        if (result instanceof BasicResponse) {
            if (selectedChoice == 1) {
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
        // ErrorHandler receives the host activity as its context, since the fragment is not a
        // Context.
        new ErrorHandler(getActivity()).showError(e);
    }

    /**
     * Matches the activity version except for the ending, which recreates the host instead of
     * relaunching a task. Colours are resource ids resolved before tinting.
     */
    private void applyLanguage(boolean en, int colorMs, int colorEn, String lang) {
        radioEn.setChecked(en);
        radioMs.setChecked(!en);

        radioMs.setButtonTintList(ColorStateList.valueOf(getResources().getColor(colorMs)));
        radioEn.setButtonTintList(ColorStateList.valueOf(getResources().getColor(colorEn)));

        requestManager.setLanguage(lang);
        requestManager.setLanguageChanged(true);

        // Topic names are general or a region's district code, joined to the language with a
        // hyphen. For en, each D-ms is dropped and D-en added.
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

        // Takes the host activity because the fragment is not a Context.
        MembersInjectorHelper.setLanguage(getActivity(), lang);
        // Rebuilds the host activity, and this fragment with it, in place. requireNonNull throws
        // NullPointerException if the fragment is no longer attached.
        Objects.requireNonNull(getActivity()).recreate();
    }

}
