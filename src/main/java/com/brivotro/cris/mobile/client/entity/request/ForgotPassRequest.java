/*
 * Pairs an integer type with a string value, both set through the nested Builder.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class ForgotPassRequest {

    /**
     * Boxed, so it stays null until setType is called, which autoboxes the int passed in.
     */
    private Integer type;
    private String value;

    public static class Builder {
        private ForgotPassRequest cache;

        public Builder() {
            this.cache = new ForgotPassRequest();
        }

        public Builder setType(int type) {
            this.cache.type = type;
            return this;
        }

        public Builder setValue(String value) {
            this.cache.value = value;
            return this;
        }

        public ForgotPassRequest build() {
            return this.cache;
        }
    }
}
