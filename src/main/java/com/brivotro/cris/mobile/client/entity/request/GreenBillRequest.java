/*
 * Pairs a string id and a token with an integer green bill type. The nested Builder sets these on
 * one final instance.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class GreenBillRequest {

    /**
     * A primitive int, so it reads as 0 when setGreenBillType is not called.
     */
    private int green_bill_type;
    private String id;
    private String token;

    public static class Builder {
        private final GreenBillRequest greenBillRequest;

        public Builder() {
            greenBillRequest = new GreenBillRequest();
        }

        public Builder setGreenBillType(int greenBillType) {
            this.greenBillRequest.green_bill_type = greenBillType;
            return this;
        }

        public Builder setId(String id) {
            this.greenBillRequest.id = id;
            return this;
        }

        public Builder setToken(String token) {
            this.greenBillRequest.token = token;
            return this;
        }

        public GreenBillRequest build() {
            return greenBillRequest;
        }
    }
}
