/*
 * Base for presenters, holding a RequestManager, a RestRepository and a CompositeDisposable for
 * subscriptions; only the disposables are created here.
 */
package com.brivotro.cris.mobile.ui.common;

import unnamed.RequestManager;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter {

    protected RequestManager helper;

    protected RestRepository service;

    protected final CompositeDisposable disposables = new CompositeDisposable();
}
