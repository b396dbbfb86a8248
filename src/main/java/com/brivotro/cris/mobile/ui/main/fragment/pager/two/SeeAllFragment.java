/*
 * A BaseFragment subclass that adds no fields or methods of its own.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class SeeAllFragment extends BaseFragment {
}
