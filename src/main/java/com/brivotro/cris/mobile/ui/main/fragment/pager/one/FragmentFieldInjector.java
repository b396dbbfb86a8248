/*
 * Static setters write injected presenters straight into the package-private presenter fields of
 * the two fragments, which is why they sit in the same package as those fragments.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.WaterUsagePresenter;

import unnamed.MembersInjector;

public final class FragmentFieldInjector implements MembersInjector<BillingFragment> {
  public static void setPresenter(BillingFragment instance, BillSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setWaterUsagePresenter(WaterUsageFragment instance, WaterUsagePresenter presenter) {
    instance.presenter = presenter;
  }
}
