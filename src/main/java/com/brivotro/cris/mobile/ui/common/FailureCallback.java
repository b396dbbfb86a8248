package com.brivotro.cris.mobile.ui.common;

/**
 * onError8 and onFailure both take a Throwable, so each implementer defines how the two differ.
 */
public interface FailureCallback {
    void onRequestStart();

    void onSuccess(Object body);

    void onError8(Throwable error);

    void onFailure(Throwable t);
}
