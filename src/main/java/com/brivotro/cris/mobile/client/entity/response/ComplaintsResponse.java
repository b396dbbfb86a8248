/*
 * Response wrapping a list of ComplaintList objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.complaint.ComplaintList;

import java.util.List;

public class ComplaintsResponse extends BaseResponse {

    private List<ComplaintList> data;

    public List<ComplaintList> getData() {
        return data;
    }
}
