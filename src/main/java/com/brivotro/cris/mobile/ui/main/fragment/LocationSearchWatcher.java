package com.brivotro.cris.mobile.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends a place search through the fragment's presenter after each text change.
 */
class LocationSearchWatcher implements TextWatcher {
    final LocationChatFragment fragment;

    LocationSearchWatcher(LocationChatFragment locationChatFragment) {
        this.fragment = locationChatFragment;
    }

    public void afterTextChanged(Editable editable) {
        // Empty text starts no search.
        if (!editable.toString().isEmpty()) {
            // Overwrites entries in the fragment's shared searchParams map rather than building a
            // new one.
            this.fragment.searchParams.put("input", editable.toString());
            this.fragment.searchParams.put("key", "YOUR_API_KEY");
            this.fragment.searchPresenter.search(this.fragment.searchParams);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
