/*
 * Login listener: the request starts, then a LoginResponse arrives or an error does.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.LoginResponse;

public interface LoginResponseCallback {
    void onLoginStarted();

    void onLoginSuccess(LoginResponse loginResponse);

    void onError(Throwable error);
}
