/*
 * Bundles the current bill, the bill history, one water usage record and a list of water usage
 * records. It nests the other Parcelable bill types, so parcelling it writes the whole tree, and
 * each child's own field order must stay consistent for the outer read to succeed.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.WaterUsage;

import java.util.List;

public class BillUser implements Parcelable {

    private BillCurrent current_bill;
    private Bill history;
    private WaterUsage water_usage;
    private List<WaterUsage> waterUsageList;

    public BillUser() {
    }

    protected BillUser(Parcel in) {
        current_bill = in.readParcelable(BillCurrent.class.getClassLoader());
        history = in.readParcelable(Bill.class.getClassLoader());
        water_usage = in.readParcelable(WaterUsage.class.getClassLoader());
        // The list is read with WaterUsage.CREATOR directly and without class names, so it must be
        // written with writeTypedList, as writeToParcel does, and not with writeList.
        waterUsageList = in.createTypedArrayList(WaterUsage.CREATOR);
    }

    public static final Creator<BillUser> CREATOR = new Creator<BillUser>() {
        @Override
        public BillUser createFromParcel(Parcel in) {
            return new BillUser(in);
        }

        @Override
        public BillUser[] newArray(int size) {
            return new BillUser[size];
        }
    };

    public BillCurrent getCurrentBill() {
        return current_bill;
    }

    public Bill getHistory() { return history; }

    public WaterUsage getWaterUsage() {
        return water_usage;
    }

    public List<WaterUsage> getWaterUsageList() { return waterUsageList; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(current_bill, flags);
        dest.writeParcelable(history, flags);
        dest.writeParcelable(water_usage, flags);
        dest.writeTypedList(waterUsageList);
    }
}
