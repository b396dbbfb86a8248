/*
 * Loading, untyped success body and error hooks for one request.
 */
package com.brivotro.cris.mobile.ui.common;

public interface ObjectResultCallback {
    void onLoading();

    void onSuccess(Object body);

    void onError(Throwable error);
}
