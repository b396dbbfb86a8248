package com.brivotro.cris.mobile.client.entity.request;

/**
 * Body of the inbox read and delete calls: the slugs of the inbox items, sent as "id".
 */
public class DeleteInboxRequest {

    private String[] id;

    public static class Builder {

        private DeleteInboxRequest cache;

        public Builder() {
            this.cache = new DeleteInboxRequest();
        }

        public Builder setId(String[] id) {
            this.cache.id = id;
            return this;
        }

        public DeleteInboxRequest build() {
            return this.cache;
        }

    }
}
