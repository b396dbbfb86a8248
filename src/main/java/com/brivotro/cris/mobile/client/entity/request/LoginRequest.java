/*
 * Gathers an email, a username, a password and a secured key. The nested Builder sets each one on
 * a single instance created when the Builder is constructed.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class LoginRequest {

    private String email;
    private String password;
    private String secured_key;
    private String username;

    public static class Builder {
        private LoginRequest cache;

        public Builder() {
            this.cache = new LoginRequest();
        }

        public Builder setEmail(String email) {
            this.cache.email = email;
            return this;
        }

        public Builder setPassword(String password) {
            this.cache.password = password;
            return this;
        }

        /**
         * The parameter is named uuid, and its value goes into secured_key exactly as passed.
         * Nothing here generates or checks it.
         */
        public Builder setSecuredKey(String uuid) {
            this.cache.secured_key = uuid;
            return this;
        }

        public Builder setUsername(String username) {
            this.cache.username = username;
            return this;
        }

        public LoginRequest build() {
            return this.cache;
        }
    }
}
