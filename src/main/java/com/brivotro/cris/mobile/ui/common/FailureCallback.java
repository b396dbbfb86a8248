package com.brivotro.cris.mobile.ui.common;

/**
 * onError and onFailure both take a Throwable, so each implementer defines how the two differ.
 */
public interface FailureCallback {
    void onStart();

    void onSuccess(Object body);

    void onError(Throwable error);

    void onFailure(Throwable t);
}
