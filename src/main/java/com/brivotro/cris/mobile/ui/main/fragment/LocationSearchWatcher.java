/*
 * Watches a search field and, on every edit that leaves non-empty text, writes the text into the
 * fragment's params map and asks the fragment's presenter to submit a location lookup with those
 * params. An empty field sends nothing.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class LocationSearchWatcher implements TextWatcher {
    final LocationChatFragment fragment;

    LocationSearchWatcher(LocationChatFragment locationChatFragment) {
        this.fragment = locationChatFragment;
    }

    public void afterTextChanged(Editable editable) {
        if (!editable.toString().isEmpty()) {
            // Overwrites entries in the fragment's shared params map rather than building a
            // new one.
            this.fragment.params.put("input", editable.toString());
            this.fragment.params.put("key", "YOUR_API_KEY");
            this.fragment.presenter.submitLocation(this.fragment.params);
        }
    }

    /**
     * Only the after-change callback acts; this one and onTextChanged do nothing.
     */
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
