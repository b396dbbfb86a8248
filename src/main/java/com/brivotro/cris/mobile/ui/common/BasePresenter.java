package com.brivotro.cris.mobile.ui.common;

import unnamed.Helper;
import unnamed.mg;

/**
 * Shared presenter state. helper and service start null until a subclass or injector sets them,
 * while disposables is created per instance.
 */
public class BasePresenter {

    protected Helper helper;

    protected RestRepository service;

    protected final mg disposables = new mg();
}
