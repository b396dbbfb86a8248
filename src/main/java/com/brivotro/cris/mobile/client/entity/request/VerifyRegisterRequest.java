/*
 * Carries an email, a phone, a full name, a PIN and a separate forgot-PIN value. Each is set
 * through the nested Builder on one instance.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class VerifyRegisterRequest {

    private String email;
    private String forgot_pin_number;
    private String full_name;
    private String pin_number;
    private String mobile_phone;

    public static class Builder {
        private VerifyRegisterRequest cache;

        public Builder() {
            this.cache = new VerifyRegisterRequest();
        }

        public Builder setEmail(String email) {
            this.cache.email = email;
            return this;
        }

        /**
         * Fills forgot_pin_number, which is separate from the pin_number that setPin sets, so the
         * two values are kept in different fields.
         */
        public Builder setForgotPin(String forgotPin) {
            this.cache.forgot_pin_number = forgotPin;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.cache.full_name = fullName;
            return this;
        }

        public Builder setPhone(String phone) {
            this.cache.mobile_phone = phone;
            return this;
        }

        public Builder setPin(String pin) {
            this.cache.pin_number = pin;
            return this;
        }

        /**
         * Returns the Builder's instance itself, not a copy.
         */
        public VerifyRegisterRequest build() {
            return this.cache;
        }
    }
}
