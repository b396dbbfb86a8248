/*
 * Describes one entry of a bill timeline: its bill id, a date as a raw string, a human-readable
 * string and a timestamp, an amount, a type string and a breakdown that may be null. Bill keeps
 * lists of these, which a Parcel rebuilds through CREATOR, and the constructor and writeToParcel
 * share one field order.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class BillHistory implements Parcelable {

    private String bill_id;
    private String date;
    private String human_date;
    private long timestamp;
    private double amount;
    private String type;
    private BillHistoryDetail detail;

    public BillHistory() {
    }

    protected BillHistory(Parcel in) {
        bill_id = in.readString();
        date = in.readString();
        human_date = in.readString();
        timestamp = in.readLong();
        amount = in.readDouble();
        type = in.readString();
        // The breakdown is written last together with its class name, so a null detail reads back
        // as null, and any field added after it must follow on both sides.
        detail = in.readParcelable(BillHistoryDetail.class.getClassLoader());
    }

    public static final Creator<BillHistory> CREATOR = new Creator<BillHistory>() {
        @Override
        public BillHistory createFromParcel(Parcel in) {
            return new BillHistory(in);
        }

        @Override
        public BillHistory[] newArray(int size) {
            return new BillHistory[size];
        }
    };

    public String getBillId() { return bill_id; }

    public String getDate() { return date; }

    public String getHumanDate() { return human_date; }

    public long getTimestamp() { return timestamp; }

    public double getAmount() { return amount; }

    public String getType() { return type; }

    public BillHistoryDetail getDetail() { return detail; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bill_id);
        dest.writeString(date);
        dest.writeString(human_date);
        dest.writeLong(timestamp);
        dest.writeDouble(amount);
        dest.writeString(type);
        dest.writeParcelable(detail, flags);
    }
}
