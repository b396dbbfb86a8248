/*
 * Shared response shape of an error flag and a message, both read-only through getters and
 * inherited by most response classes here.
 */
package com.brivotro.cris.mobile.client.entity.response;

public class BaseResponse {
    private boolean error;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return error;
    }
}
