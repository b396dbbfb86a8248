package com.brivotro.cris.mobile.model.inbox;

/**
 * One label/value row of a payment receipt, built in code from the payment status.
 */
public class Receipt {

    private String title;
    private String description;

    public Receipt() {
    }

    /**
     * build returns the same instance on each call, like the other builders of this package.
     */
    public static class Builder {
        private final Receipt cache;

        public Builder() {
            cache = new Receipt();
        }

        public Receipt build() {
            return cache;
        }

        public Builder setTitle(String title) {
            cache.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            cache.description = description;
            return this;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
