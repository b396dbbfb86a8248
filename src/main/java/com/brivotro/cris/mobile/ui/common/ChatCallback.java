/*
 * Chat request listener: show loading, then receive the ChatResponse or the error.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.entity.response.ChatResponse;

public interface ChatCallback {
    void showLoading();

    void onChatReceived(ChatResponse response);

    void onError(Throwable error);
}
