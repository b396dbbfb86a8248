package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;

/**
 * Request callback with a start signal and a Throwable on failure, plus two success paths: a plain
 * BasicResponse or a LoginResponse, each paired with the request code.
 */
public interface LoginCallback {
    void onRequestStart();

    void onSuccess(BasicResponse basicResponse, int requestCode);

    void onLoginSuccess(LoginResponse loginResponse, int requestCode);

    void onError(Throwable error);
}
