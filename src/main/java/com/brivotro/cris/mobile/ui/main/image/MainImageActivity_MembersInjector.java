/*
 * Sets the injected BillSettingPresenter directly on MainImageActivity's package-visible presenter
 * field, which onCreate then uses.
 */
package com.brivotro.cris.mobile.ui.main.image;

import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;

import unnamed.MembersInjector;

public final class MainImageActivity_MembersInjector implements MembersInjector<MainImageActivity> {
    public static void injectPresenter(MainImageActivity instance, BillSettingPresenter presenter) {
        instance.presenter = presenter;
    }
}
