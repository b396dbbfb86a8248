/*
 * Holds an email and a mobile phone, set through the nested Builder.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class ResendVerificationRequest {

    private String email;
    private String mobile_phone;

    public static class Builder {
        private ResendVerificationRequest cache;

        public Builder() {
            this.cache = new ResendVerificationRequest();
        }

        public Builder setEmail(String email) {
            this.cache.email = email;
            return this;
        }

        /**
         * The value is stored under mobile_phone, even though the setter is named setPhone.
         */
        public Builder setPhone(String phone) {
            this.cache.mobile_phone = phone;
            return this;
        }

        public ResendVerificationRequest build() {
            return this.cache;
        }
    }
}
