/*
 * Shows a fixed page: onCreateView inflates its layout, and onViewCreated writes two description
 * strings into desc and desc2. Both fields must already be assigned when onViewCreated runs.
 * LanguageViewFragment_ViewBinding assigns them from the inflated view, and if either is still
 * null there, setText throws.
 */
package com.brivotro.cris.mobile.ui.hello.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class LanguageViewFragment extends BaseFragment {

    /**
     * Assigned by LanguageViewFragment_ViewBinding and nulled again by its unbind.
     */
    TextView desc;
    TextView desc2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language_view, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        desc.setText(getString(R.string.label_language_desc));
        desc2.setText(getString(R.string.label_language_desc2));
    }
}
