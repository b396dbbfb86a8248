package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;

/**
 * Account-list listener with separate methods for loaded data, error and the start (onAccountsLoading).
 */
public interface AccountsCallback {
    void onAccountsLoaded(AccountsResponse response);

    void onAccountsLoading();

    void onAccountsError(Throwable error);
}
