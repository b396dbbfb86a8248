/*
 * A plain read-only holder of four strings: gateway, instruction, payment id and status token.
 * Unlike AccountInfo, Bank, BankCode and PayStatus, it does not implement Parcelable, so it cannot
 * be written to a Parcel.
 */
package com.brivotro.cris.mobile.model.pay;

public class Payment {

    private String gateway;
    private String instruction;
    private String payment_id;
    private String status_token;

    public Payment() {
    }

    public String getGateway() {
        return gateway;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getPaymentId() {
        return payment_id;
    }

    public String getStatusToken() {
        return status_token;
    }
}
