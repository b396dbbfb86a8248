/*
 * Sets the presenter field of a PayBillActivity to the given presenter.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import unnamed.MembersInjector;

public final class PayBillActivityMembersInjector implements MembersInjector<PayBillActivity> {
    public static void injectPresenter(PayBillActivity instance, PayBillPresenter presenter) {
        instance.presenter = presenter;
    }
}
