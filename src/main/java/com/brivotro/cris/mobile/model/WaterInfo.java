/*
 * Parcelable group of WaterDisruption records under a code id and a name, with a separate count.
 * count is parcelled on its own rather than taken from data.size(), so the two can differ. The
 * constructor reads code_id, name, count, then the typed list, matching writeToParcel.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WaterInfo implements Parcelable {
    private String code_id;
    private String name;
    private List<WaterDisruption> data;
    private int count;

    public WaterInfo() {
    }

    protected WaterInfo(Parcel in) {
        code_id = in.readString();
        name = in.readString();
        count = in.readInt();
        // Rebuilds each element through WaterDisruption.CREATOR, so each element's fields follow
        // WaterDisruption's own parcel order.
        data = in.createTypedArrayList(WaterDisruption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return count;
    }

    public List<WaterDisruption> getData() {
        return data;
    }

    /**
     * Exposes code_id under the name getId.
     */
    public String getId() {
        return code_id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code_id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeTypedList(data);
    }

    public static final Creator<WaterInfo> CREATOR = new Creator<WaterInfo>() {
        @Override
        public WaterInfo createFromParcel(Parcel in) {
            return new WaterInfo(in);
        }

        @Override
        public WaterInfo[] newArray(int size) {
            return new WaterInfo[size];
        }
    };
}
