package com.brivotro.cris.mobile.ui.main.fragment;

import android.widget.TextView;

import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;

/**
 * Adds only the announcement view that its binding fills.
 */
public abstract class HighlightFragment extends BaseFragment implements HighlightCallback {
    TextView tvAnnounce;
}
