/*
 * Holds three amounts for a bill history entry (previous, adjustment and services) and moves them
 * through a Parcel as three doubles in that order; no total is computed here.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class BillHistoryDetail implements Parcelable {

    private double previous;
    private double adjustment;
    private double services;

    public BillHistoryDetail() {
    }

    /**
     * Each read consumes one double, so the order previous, adjustment, services must match
     * writeToParcel or the values land in the wrong fields.
     */
    protected BillHistoryDetail(Parcel in) {
        previous = in.readDouble();
        adjustment = in.readDouble();
        services = in.readDouble();
    }

    public static final Creator<BillHistoryDetail> CREATOR = new Creator<BillHistoryDetail>() {
        @Override
        public BillHistoryDetail createFromParcel(Parcel in) {
            return new BillHistoryDetail(in);
        }

        @Override
        public BillHistoryDetail[] newArray(int size) {
            return new BillHistoryDetail[size];
        }
    };

    public double getPrevious() { return previous; }

    public double getAdjustment() { return adjustment; }

    public double getServices() { return services; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(previous);
        dest.writeDouble(adjustment);
        dest.writeDouble(services);
    }
}
