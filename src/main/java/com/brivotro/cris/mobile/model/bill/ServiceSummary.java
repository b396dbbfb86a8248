/*
 * Holds two service totals, payments and water services, as doubles and moves them through a
 * Parcel in that order.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSummary implements Parcelable {

    private double payments;
    private double water_services;

    public ServiceSummary() {
    }

    /**
     * Reads payments before water_services to mirror writeToParcel; both are doubles, so a swap
     * would not fail but would exchange the two values.
     */
    protected ServiceSummary(Parcel in) {
        payments = in.readDouble();
        water_services = in.readDouble();
    }

    public static final Creator<ServiceSummary> CREATOR = new Creator<ServiceSummary>() {
        @Override
        public ServiceSummary createFromParcel(Parcel in) {
            return new ServiceSummary(in);
        }

        @Override
        public ServiceSummary[] newArray(int size) {
            return new ServiceSummary[size];
        }
    };

    public double getPayments() { return payments; }

    public double getWaterServices() { return water_services; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(payments);
        dest.writeDouble(water_services);
    }
}
