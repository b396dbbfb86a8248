/*
 * Writes a ComplaintsPresenter into the presenter field of each of the three status fragments
 * through overloads of injectPresenter, chosen at compile time by the fragment's static type. The
 * class is declared for ComplaintStatusFragment, but its static methods serve the enquiry and
 * reconnection fragments too.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import unnamed.MembersInjector;

public final class StatusFragmentMembersInjector implements MembersInjector<ComplaintStatusFragment> {
    public static void injectPresenter(ComplaintStatusFragment instance, ComplaintsPresenter complaintListPresenter){
        instance.presenter = complaintListPresenter;
    }

    public static void injectPresenter(EnquiryStatusFragment instance, ComplaintsPresenter complaintListPresenter){
        instance.presenter = complaintListPresenter;
    }

    public static void injectPresenter(ReconnectionStatusFragment instance, ComplaintsPresenter complaintListPresenter){
        instance.presenter = complaintListPresenter;
    }
}
