/*
 * Describes a payment by account id, amount, bank id, description and email. The nested Builder
 * fills one instance, and the getters read the same fields back from the built object.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class PaymentRequest {

    private String account_id;
    /**
     * Kept as the string given, with no parsing or rounding here, so the caller decides its
     * format.
     */
    private String amount;
    /**
     * An int, so an unset bank id reads back as 0.
     */
    private int bank_id;
    private String description;
    private String email;

    public String getAccountId() {
        return account_id;
    }

    public String getAmount() {
        return amount;
    }

    public int getBankId() {
        return bank_id;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private PaymentRequest cache;

        public Builder() {
            this.cache = new PaymentRequest();
        }

        public Builder setAccountId(String accountId) {
            this.cache.account_id = accountId;
            return this;
        }

        public Builder setAmount(String amount) {
            this.cache.amount = amount;
            return this;
        }

        public Builder setBankId(int bankId) {
            this.cache.bank_id = bankId;
            return this;
        }

        public Builder setDescription(String description) {
            this.cache.description = description;
            return this;
        }

        public Builder setEmail(String email) {
            this.cache.email = email;
            return this;
        }

        /**
         * Returns the shared instance, not a copy.
         */
        public PaymentRequest build() {
            return this.cache;
        }
    }
}
