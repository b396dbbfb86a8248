/*
 * Holds a list of regions and carries it between Android components as a Parcelable; the
 * typed-list write and read both go through Region's CREATOR, so Region must itself be Parcelable.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A highlight's metadata: the regions it concerns. The Parcel constructor and writeToParcel keep
 * the same order.
 */
public class Meta implements Parcelable {
    private List<Region> regions;

    public Meta() {
    }

    protected Meta(Parcel in) {
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        regions = in.createTypedArrayList(Region.CREATOR);
    }

    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            return new Meta(in);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };

    public List<Region> getRegions() {
        return regions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(regions);
    }
}
