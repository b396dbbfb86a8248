/*
 * Sets the presenter field of a ModalChatFragment to a given AccountsPresenter by direct
 * assignment, so that field must stay visible within this package.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;

import unnamed.MembersInjector;

public final class ModalChatFragment_MembersInjector
        implements MembersInjector<ModalChatFragment> {

    public static void injectPresenter(ModalChatFragment instance,
                                       AccountsPresenter presenter) {
        instance.presenter = presenter;
    }
}
