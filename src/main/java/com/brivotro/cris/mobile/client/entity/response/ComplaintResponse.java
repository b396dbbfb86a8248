/*
 * Response wrapping a single ComplaintList in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.complaint.ComplaintList;

public class ComplaintResponse extends BaseResponse {

    private ComplaintList data;

    public ComplaintList getData() {
        return data;
    }
}
