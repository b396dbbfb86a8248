/*
 * Holds the record of one payment's outcome and carries it between components through a Parcel. It
 * stores ids, payer details, gateway type, amount, a status code and message, and several
 * timestamps kept as strings. The class has no setters, so values arrive only through the Parcel
 * constructor; after the no-arg constructor every field keeps its Java default. The constructor
 * reads the 22 fields in exactly the order writeToParcel writes them.
 */
package com.brivotro.cris.mobile.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayStatus implements Parcelable {

    private int id;
    private String hashslug;
    private String bill_id;
    private String transaction_id;
    private int fpx_business_type;
    private String ccb_payevent_id;
    private String app_user_id;
    private String payer_email;
    private String water_account_id;
    private String description;
    private String payment_gateway_type;
    /**
     * The numeric amount, stored as a double. It sits next to amount_full, a separate string that
     * this class neither builds nor checks against it.
     */
    private double amount;
    private String status_message;
    /**
     * The numeric status code. status_name and status_message are separate strings, and this class
     * enforces no link between them and the code.
     */
    private int status;
    private String paid_at;
    private String paid_at_formatted;
    private String created_at;
    private String updated_at;
    private String status_name;
    private String amount_full;
    private String bank_name;
    private String payment_gateway_type_name;

    public PayStatus() {
    }

    /**
     * Each read must line up with the same position in writeToParcel. Because int, string and
     * double reads are mixed, a misplaced line reads bytes of the wrong type, not just the wrong
     * field, and corrupts every field after it.
     */
    protected PayStatus(Parcel in) {
        id = in.readInt();
        hashslug = in.readString();
        bill_id = in.readString();
        transaction_id = in.readString();
        fpx_business_type = in.readInt();
        ccb_payevent_id = in.readString();
        app_user_id = in.readString();
        payer_email = in.readString();
        water_account_id = in.readString();
        description = in.readString();
        payment_gateway_type = in.readString();
        // Read as a double between payment_gateway_type and status_message, matching the
        // writeDouble in writeToParcel.
        amount = in.readDouble();
        status_message = in.readString();
        status = in.readInt();
        paid_at = in.readString();
        paid_at_formatted = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        status_name = in.readString();
        amount_full = in.readString();
        bank_name = in.readString();
        payment_gateway_type_name = in.readString();
    }

    public static final Creator<PayStatus> CREATOR = new Creator<PayStatus>() {
        @Override
        public PayStatus createFromParcel(Parcel in) {
            return new PayStatus(in);
        }

        @Override
        public PayStatus[] newArray(int size) {
            return new PayStatus[size];
        }
    };

    /**
     * Returns the raw double; any rounding or currency formatting is left to the caller.
     */
    public double getAmount() {
        return amount;
    }

    public String getAmountFull() {
        return amount_full;
    }

    public String getAppUserId() {
        return app_user_id;
    }

    public String getBankName() {
        return bank_name;
    }

    public String getBillId() {
        return bill_id;
    }

    public String getCcbPayeventId() {
        return ccb_payevent_id;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getFpx_businessType() {
        return fpx_business_type;
    }

    public String getHashslug() {
        return hashslug;
    }

    public int getId() {
        return id;
    }

    public String getPaidAt() {
        return paid_at;
    }

    public String getPaidAtFormatted() {
        return paid_at_formatted;
    }

    public String getPayerEmail() {
        return payer_email;
    }

    public String getPaymentGatewayType() {
        return payment_gateway_type;
    }

    public String getPaymentGatewayTypeName() {
        return payment_gateway_type_name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return status_message;
    }

    public String getStatusName() {
        return status_name;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getWaterAccountId() {
        return water_account_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in the same order the Parcel constructor reads them; keep both lists
        // in step when adding a field.
        parcel.writeInt(id);
        parcel.writeString(hashslug);
        parcel.writeString(bill_id);
        parcel.writeString(transaction_id);
        parcel.writeInt(fpx_business_type);
        parcel.writeString(ccb_payevent_id);
        parcel.writeString(app_user_id);
        parcel.writeString(payer_email);
        parcel.writeString(water_account_id);
        parcel.writeString(description);
        parcel.writeString(payment_gateway_type);
        parcel.writeDouble(amount);
        parcel.writeString(status_message);
        parcel.writeInt(status);
        parcel.writeString(paid_at);
        parcel.writeString(paid_at_formatted);
        parcel.writeString(created_at);
        parcel.writeString(updated_at);
        parcel.writeString(status_name);
        parcel.writeString(amount_full);
        parcel.writeString(bank_name);
        parcel.writeString(payment_gateway_type_name);
    }
}
