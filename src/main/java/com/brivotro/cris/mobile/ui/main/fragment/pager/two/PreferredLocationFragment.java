package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.WaterDisruptionCallback;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PreferredLocationAdapter;

/**
 * Adds no members, so it leaves the interface methods to a subclass.
 */
public abstract class PreferredLocationFragment extends BaseFragment implements PreferredLocationAdapter.OnDisruptionClickListener, WaterDisruptionCallback {
}
