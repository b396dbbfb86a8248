package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PreferredLocationAdapter;

/**
 * Adds no members. Since the class is concrete, the interface methods must come from BaseFragment
 * or from interface defaults.
 */
public class PreferredLocationFragment extends BaseFragment implements PreferredLocationAdapter.OnDisruptionClickListener, WaterDisruptionCallback {
}
