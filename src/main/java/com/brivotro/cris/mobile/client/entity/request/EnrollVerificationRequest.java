/*
 * Carries an email and a mobile phone together with integer type and origin codes. The values come
 * from the nested Builder. Email and phone can also be replaced on the built object through its
 * own setters.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class EnrollVerificationRequest {

    /**
     * Both int codes default to 0 when their setters are not called.
     */
    private int type;
    private String email;
    private String mobile_phone;
    private int origin;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobilePhone(String mobilePhone) {
        mobile_phone = mobilePhone;
    }

    public static class Builder {
        private final EnrollVerificationRequest enrollVerificationRequest;

        public Builder() {
            enrollVerificationRequest = new EnrollVerificationRequest();
        }

        public Builder setEmail(String email) {
            enrollVerificationRequest.email = email;
            return this;
        }

        public Builder setMobilePhone(String phone) {
            enrollVerificationRequest.mobile_phone = phone;
            return this;
        }

        public Builder setOrigin(int origin) {
            enrollVerificationRequest.origin = origin;
            return this;
        }

        public Builder setType(int type) {
            enrollVerificationRequest.type = type;
            return this;
        }

        /**
         * Returns the one instance the Builder made, not a copy.
         */
        public EnrollVerificationRequest build() {
            return enrollVerificationRequest;
        }
    }
}
