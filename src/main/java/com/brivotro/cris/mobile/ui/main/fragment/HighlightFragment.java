package com.brivotro.cris.mobile.ui.main.fragment;

import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.HighlightCallback;

/**
 * Adds no members of its own beyond what it inherits.
 */
public abstract class HighlightFragment extends BaseFragment implements HighlightCallback {
}
