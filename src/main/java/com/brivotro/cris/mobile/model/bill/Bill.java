/*
 * Groups a bill's history into three lists (bill entries, payment entries and a combined timeline)
 * and moves them across Android Parcels. The Parcel constructor and writeToParcel must handle the
 * lists in the same order, because a Parcel carries no field names.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.PaymentHistory;

import java.util.List;

public class Bill implements Parcelable {

    private List<BillHistory> bill;
    private List<PaymentHistory> payment;
    private List<BillHistory> combine_timeline;

    public Bill() {
    }

    /**
     * createTypedArrayList returns null when the writer wrote a null list, so a missing list stays
     * null after unparcelling rather than becoming empty.
     */
    protected Bill(Parcel in) {
        bill = in.createTypedArrayList(BillHistory.CREATOR);
        payment = in.createTypedArrayList(PaymentHistory.CREATOR);
        combine_timeline = in.createTypedArrayList(BillHistory.CREATOR);
    }

    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    public List<BillHistory> getBill() {
        return bill;
    }

    public List<PaymentHistory> getPayments() { return payment; }

    public List<BillHistory> getHistoryTimeline() { return combine_timeline; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bill);
        dest.writeTypedList(payment);
        dest.writeTypedList(combine_timeline);
    }
}
