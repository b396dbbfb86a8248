/*
 * Carries a long id together with account_id and per_id. Of these, the nested Builder sets only
 * the long id.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class RevokeRequest {

    private String account_id;
    /**
     * Defaults to 0 if setId is never called.
     */
    private long id;
    private String per_id;

    public static class Builder {

        private RevokeRequest cache;

        public Builder() {
            this.cache = new RevokeRequest();
        }

        public Builder setId(long id) {
            this.cache.id = id;
            return this;
        }

        public RevokeRequest build() {
            return this.cache;
        }

    }
}
