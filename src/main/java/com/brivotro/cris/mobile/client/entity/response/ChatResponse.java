/*
 * Holds a list of chat messages and an integer status, without BaseResponse's error flag or
 * message; getMessage returns the whole messages list.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.chat.ChatMessage;

import java.util.List;

public class ChatResponse {
    private List<ChatMessage> messages;
    private int status;

    public List<ChatMessage> getMessage() {
        return messages;
    }

    public int getStatus() {
        return status;
    }
}
