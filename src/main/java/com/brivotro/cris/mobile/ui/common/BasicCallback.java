/*
 * Reports a request's loading state, its error, or its BasicResponse body.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;

public interface BasicCallback {
    void onLoading();

    void onError(Throwable error);

    void onSuccess(BasicResponse body);
}
