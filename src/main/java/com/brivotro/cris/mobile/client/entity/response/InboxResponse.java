/*
 * Response wrapping a list of Inbox entries in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.inbox.Inbox;

import java.util.List;

public class InboxResponse extends BaseResponse {
    private List<Inbox> data;

    public List<Inbox> getData() {
        return data;
    }
}
