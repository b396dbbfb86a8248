/*
 * Holds a bill summary: the currency, the bill id, a nested ServiceSummary, the amount due, and
 * the due date as a string and a timestamp. The amount due is kept as a string, not a number, so
 * any formatting or parsing is left to the caller. The Parcel constructor and writeToParcel share
 * one field order.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary implements Parcelable {

    private String currency;
    private String bill_id;
    private ServiceSummary services;
    private String amount_due;
    private String due_date;
    private long due_date_timestamp;

    public Summary() {
    }

    protected Summary(Parcel in) {
        currency = in.readString();
        bill_id = in.readString();
        // The nested services object is read with ServiceSummary's class loader, and a null
        // written for it comes back as null.
        services = in.readParcelable(ServiceSummary.class.getClassLoader());
        amount_due = in.readString();
        due_date = in.readString();
        due_date_timestamp = in.readLong();
    }

    public static final Creator<Summary> CREATOR = new Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel in) {
            return new Summary(in);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };

    public String getCurrency() { return currency; }

    public String getBillId() { return bill_id; }

    public ServiceSummary getServices() { return services; }

    public String getAmountDue() { return amount_due; }

    public String getDueDate() { return due_date; }

    public long getDueDateTimestamp() { return due_date_timestamp; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeString(bill_id);
        dest.writeParcelable(services, flags);
        dest.writeString(amount_due);
        dest.writeString(due_date);
        dest.writeLong(due_date_timestamp);
    }
}
