/*
 * Request listener whose error hook takes an int status along with the Throwable.
 */
package com.brivotro.cris.mobile.ui.common;

public interface ResultCallback {
    void onRequestStart();

    void onSuccess(Object body);

    void onError(Throwable error, int status);
}
