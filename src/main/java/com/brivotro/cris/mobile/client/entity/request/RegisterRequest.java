/*
 * Holds sign-up data for a new user. The nested Builder sets the email, full name, IC number,
 * mobile phone and password on one instance it creates up front.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class RegisterRequest {

    private String email;
    private String full_name;
    private String ic_no;
    private String mobile_phone;
    private String password;
    private String username;
    private String last_name;
    private String first_name;
    private String password_confirmation;

    public static class Builder {
        private RegisterRequest cache;

        public Builder() {
            this.cache = new RegisterRequest();
        }

        public Builder setEmail(String email) {
            this.cache.email = email;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.cache.full_name = fullName;
            return this;
        }

        public Builder setIcNo(String icNo) {
            this.cache.ic_no = icNo;
            return this;
        }

        public Builder setMobilePhone(String mobilePhone) {
            this.cache.mobile_phone = mobilePhone;
            return this;
        }

        public Builder setPassword(String password) {
            this.cache.password = password;
            return this;
        }

        /**
         * Returns that instance itself, so a second call gives the same object and setter calls
         * made afterwards still change it.
         */
        public RegisterRequest build() {
            return this.cache;
        }
    }
}
