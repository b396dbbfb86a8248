/*
 * Assembles an account enrollment from a nickname, account id, enroll type, green bill type and
 * token. The nested Builder sets these on one final instance that it created.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class EnrollRequest {

    private String nickname;
    private String account_id;
    private String enroll_type;
    /**
     * A primitive, so it reads as 0 when setGreenBillType is never called, while the string fields
     * stay null.
     */
    private int green_bill_type;
    private String token;

    public static class Builder {
        private final EnrollRequest enrollRequest;

        public Builder() {
            enrollRequest = new EnrollRequest();
        }

        public Builder setAccountId(String accountId) {
            enrollRequest.account_id = accountId;
            return this;
        }

        public Builder setEnrollType(String enrollType) {
            enrollRequest.enroll_type = enrollType;
            return this;
        }

        public Builder setGreenBillType(int greenBillType) {
            this.enrollRequest.green_bill_type = greenBillType;
            return this;
        }

        public Builder setNickname(String nickname) {
            enrollRequest.nickname = nickname;
            return this;
        }

        public Builder setToken(String token) {
            enrollRequest.token = token;
            return this;
        }

        /**
         * Returns that same instance on each call.
         */
        public EnrollRequest build() {
            return enrollRequest;
        }
    }
}
