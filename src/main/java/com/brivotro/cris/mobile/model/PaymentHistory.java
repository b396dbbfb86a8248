/*
 * Describes one payment record, made of a bill id, a date string, a numeric timestamp, an amount,
 * a readable date and a type, and can be passed between Android components as a Parcel. The
 * constructor and writeToParcel walk the same six fields in the same order, mixing strings with a
 * long and a double, so reordering one side alone misreads every later value.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentHistory implements Parcelable {
    private String bill_id;
    private String date;
    private long timestamp;
    private double amount;
    private String human_date;
    private String type;

    public PaymentHistory() {
    }

    /**
     * Reads bill_id, date, timestamp, amount, human_date and type, matching writeToParcel; the
     * Parcel holds raw values with no type tags, so a slip here gives wrong values rather than an
     * error.
     */
    protected PaymentHistory(Parcel in) {
        bill_id = in.readString();
        date = in.readString();
        timestamp = in.readLong();
        amount = in.readDouble();
        human_date = in.readString();
        type = in.readString();
    }

    public static final Creator<PaymentHistory> CREATOR = new Creator<PaymentHistory>() {
        @Override
        public PaymentHistory createFromParcel(Parcel in) {
            return new PaymentHistory(in);
        }

        @Override
        public PaymentHistory[] newArray(int size) {
            return new PaymentHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillId() {
        return bill_id;
    }

    public String getDate() {
        return date;
    }

    public String getHuman_date() {
        return human_date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bill_id);
        dest.writeString(date);
        dest.writeLong(timestamp);
        dest.writeDouble(amount);
        dest.writeString(human_date);
        dest.writeString(type);
    }
}
