package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;

/**
 * Account-list listener with separate methods for loaded data, completion and error.
 */
public interface AccountsCallback {
    void onAccountsLoaded(AccountsResponse response);

    void onComplete5();

    void onError5(Throwable error);
}
