package com.brivotro.cris.mobile.ui.common;

/**
 * onEnrolError and onFailure both take a Throwable, so each implementer defines how the two differ.
 */
public interface FailureCallback {
    void onRequestStart();

    void onSuccess(Object body);

    void onEnrolError(Throwable error);

    void onFailure(Throwable t);
}
