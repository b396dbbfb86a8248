package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;

/**
 * Account-list listener with separate methods for loaded data, error and the start (onComplete5).
 */
public interface AccountsCallback {
    void onAccountsLoaded(AccountsResponse response);

    void onComplete5();

    void onError5(Throwable error);
}
