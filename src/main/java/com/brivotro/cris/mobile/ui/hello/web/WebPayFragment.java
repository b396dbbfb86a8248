/*
 * A fragment with no members of its own, so all behaviour comes from BaseFragment.
 */
package com.brivotro.cris.mobile.ui.hello.web;

import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class WebPayFragment extends BaseFragment {
}
