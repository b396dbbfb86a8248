/*
 * Error payload with an error flag, a message, a list of reference strings and two flags,
 * should_login and should_quit. It does not extend BaseResponse, and its getters expose the
 * snake_case fields under camelCase names.
 */
package com.brivotro.cris.mobile.client.entity.response;

import java.util.List;

public class ErrorResponse {
    private boolean error;
    private String message;
    private List<String> reference;
    private boolean should_login;
    private boolean should_quit;


    public String getMessage() {
        return message;
    }

    public List<String> getReference() {
        return reference;
    }

    public boolean isError() {
        return error;
    }

    public boolean isShouldLogin() {
        return should_login;
    }

    public boolean isShouldQuit() {
        return should_quit;
    }

}
