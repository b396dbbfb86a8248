/*
 * Response wrapping a single NewsPost in data, next to the inherited error flag and message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.NewsPost;

public class NewsDetailResponse extends BaseResponse {

    private NewsPost data;

    public NewsPost getData() {
        return data;
    }
}
