/*
 * Describes one billing segment: an id, info text, the amount, the amount before GST, the payoff
 * amount, the start and end dates each as a string and a timestamp, and a rate description. The
 * Parcel constructor and writeToParcel use a field order in which rate_desc sits between end_date
 * and end_date_timestamp. Both sides agree, so any new field must be inserted at the same place in
 * both.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class BillSegment implements Parcelable {

    private String id;
    private String info;
    private double amount;
    private double amount_before_gst;
    private double payoff_amount;
    private String start_date;
    private long start_date_timestamp;
    private String end_date;
    private String rate_desc;
    private long end_date_timestamp;

    public BillSegment() {
    }

    protected BillSegment(Parcel in) {
        id = in.readString();
        info = in.readString();
        amount = in.readDouble();
        amount_before_gst = in.readDouble();
        payoff_amount = in.readDouble();
        // Strings and longs alternate here, and each read takes the next value's width, so moving
        // a long ahead of a string would misread both.
        start_date = in.readString();
        start_date_timestamp = in.readLong();
        end_date = in.readString();
        rate_desc = in.readString();
        end_date_timestamp = in.readLong();
    }

    public static final Creator<BillSegment> CREATOR = new Creator<BillSegment>() {
        @Override
        public BillSegment createFromParcel(Parcel in) {
            return new BillSegment(in);
        }

        @Override
        public BillSegment[] newArray(int size) {
            return new BillSegment[size];
        }
    };

    public String getId() { return id; }

    public String getInfo() { return info; }

    public double getAmount() { return amount; }

    /**
     * Returns the stored value as received; nothing here derives it from amount.
     */
    public double getAmountBeforeGst() { return amount_before_gst; }

    public double getPayoffAmount() { return payoff_amount; }

    public String getStartDate() { return start_date; }

    public long getStartDateTimestamp() { return start_date_timestamp; }

    public String getEnd_date() { return end_date; }

    public String getRate_desc() { return rate_desc; }

    public long getEnd_date_timestamp() { return end_date_timestamp; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(info);
        dest.writeDouble(amount);
        dest.writeDouble(amount_before_gst);
        dest.writeDouble(payoff_amount);
        dest.writeString(start_date);
        dest.writeLong(start_date_timestamp);
        dest.writeString(end_date);
        dest.writeString(rate_desc);
        dest.writeLong(end_date_timestamp);
    }
}
