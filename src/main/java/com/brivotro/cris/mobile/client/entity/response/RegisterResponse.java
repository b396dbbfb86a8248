/*
 * Holds the same five fields as ErrorResponse (error, message, reference list, should_login,
 * should_quit) plus a String data, without extending BaseResponse. Its flag getters keep the
 * snake_case names, for example isShould_login.
 */
package com.brivotro.cris.mobile.client.entity.response;

import java.util.List;

public class RegisterResponse {
    private boolean error;
    private String message;
    private List<String> reference;
    private boolean should_login;
    private boolean should_quit;
    private String data;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getReference() {
        return reference;
    }

    public boolean isError() {
        return error;
    }

    public boolean isShould_login() {
        return should_login;
    }

    public boolean isShould_quit() {
        return should_quit;
    }
}
