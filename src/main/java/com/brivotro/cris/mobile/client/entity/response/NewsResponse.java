/*
 * Response wrapping a list of NewsPost objects in data, next to the inherited error flag and
 * message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.NewsPost;

import java.util.List;

public class NewsResponse extends BaseResponse {

    private List<NewsPost> data;

    public List<NewsPost> getData() {
        return data;
    }
}
