/*
 * Carries an acceptance flag and a user id. The nested Builder sets them, writing straight into
 * one instance that it creates when it is constructed.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class AcceptPdpaRequest {

    /**
     * Left null, not false, when setAccept is never called.
     */
    private Boolean accept;
    private String user_id;

    public static class Builder {
        private AcceptPdpaRequest cache;

        public Builder() {
            this.cache = new AcceptPdpaRequest();
        }

        public Builder setAccept(Boolean accept) {
            this.cache.accept = accept;
            return this;
        }

        public Builder setUser_id(String user_id) {
            this.cache.user_id = user_id;
            return this;
        }

        public AcceptPdpaRequest build() {
            return this.cache;
        }
    }
}
