/*
 * Stand-in for the rilixtech CountryCodePicker library (not served by any registry): a view that
 * shows the selected country's phone code and, when tapped, offers a short list of countries.
 */
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Malaysia (+60) is selected at first. Each selection, from the list or from
 * setCountryForPhoneCode, is reported to the country change listener.
 */
public class CountryCodePicker extends RelativeLayout {

    /**
     * Only these eleven countries can be chosen in this stub, unlike the library, whose picker
     * offers the full list of the world's countries.
     */
    private static final Country[] COUNTRIES = {
            new Country("MY", "60", "Malaysia"),
            new Country("SG", "65", "Singapore"),
            new Country("BN", "673", "Brunei"),
            new Country("ID", "62", "Indonesia"),
            new Country("TH", "66", "Thailand"),
            new Country("PH", "63", "Philippines"),
            new Country("CN", "86", "China"),
            new Country("IN", "91", "India"),
            new Country("AU", "61", "Australia"),
            new Country("GB", "44", "United Kingdom"),
            new Country("US", "1", "United States"),
    };

    private final TextView codeView;
    private Country selectedCountry = COUNTRIES[0];
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        codeView = new TextView(context);
        codeView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        addView(codeView, params);
        showSelection();
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser();
            }
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.onCountryChangeListener = listener;
    }

    /**
     * Selects the first listed country with this phone code. A code not in the list leaves the
     * selection as it is.
     */
    public void setCountryForPhoneCode(int phoneCode) {
        String code = String.valueOf(phoneCode);
        for (Country country : COUNTRIES) {
            if (country.getPhoneCode().equals(code)) {
                select(country);
                return;
            }
        }
    }

    /**
     * E.g. "+60".
     */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountry.getPhoneCode();
    }

    private void select(Country country) {
        selectedCountry = country;
        showSelection();
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected(country);
        }
    }

    private void showSelection() {
        codeView.setText(selectedCountry.getIso() + " +" + selectedCountry.getPhoneCode());
    }

    /**
     * The chooser is a plain AlertDialog list without a search field, unlike the library's country
     * dialog, which lets the user search by name or code.
     */
    private void showChooser() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i].toString();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(COUNTRIES[which]);
                    }
                })
                .show();
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }
}
