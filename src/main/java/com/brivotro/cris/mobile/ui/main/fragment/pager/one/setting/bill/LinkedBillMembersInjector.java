/*
 * Static setters that assign injected presenters straight to package-visible fields, one for the
 * account list screen and four for the edit screen. LinkedBillEditActivity's onCreate needs its
 * four presenters set before it calls buildComponent().inject(this) and then setView on them. No
 * instance state is held; each method only writes the given presenter into the given activity.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;

import unnamed.MembersInjector;

public final class LinkedBillMembersInjector implements MembersInjector<LinkedBillAccountActivity> {
    public static void injectPresenter(LinkedBillAccountActivity instance, AccountsPresenter accountsPresenter) {
        instance.presenter = accountsPresenter;
    }

    /**
     * The four edit-screen setters work on LinkedBillEditActivity even though the class type
     * parameter is LinkedBillAccountActivity.
     */
    public static void injectAccountPresenter(LinkedBillEditActivity instance, PayBillPresenter payBillPresenter) {
        instance.accountPresenter = payBillPresenter;
    }

    public static void injectEnrollPresenter(LinkedBillEditActivity instance, LinkedBillEnrollPresenter linkedBillEnrollPresenter) {
        instance.enrollPresenter = linkedBillEnrollPresenter;
    }

    public static void injectProfilePresenter(LinkedBillEditActivity instance, ProfilePresenter profilePresenter) {
        instance.profilePresenter = profilePresenter;
    }

    public static void injectVerificationPresenter(LinkedBillEditActivity instance, EnrollPresenter enrollPresenter) {
        instance.verificationPresenter = enrollPresenter;
    }
}
