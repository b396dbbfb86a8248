/*
 * Response wrapping a list of InboxCategory objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.inbox.InboxCategory;

import java.util.List;

public class InboxCategoryResponse extends BaseResponse {
    private List<InboxCategory> data;

    public List<InboxCategory> getData() {
        return data;
    }
}
