/*
 * Carries a search string and an int type that can be passed between Android components in a
 * Parcel. writeToParcel writes search then type, and the Parcel constructor reads them back in
 * that same order. CREATOR is the hook Android uses to rebuild instances from a Parcel.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    private String search;

    private int type;

    /**
     * Leaves search null and type 0, and the class has no setters to change them.
     */
    public Status() {
    }

    protected Status(Parcel in) {
        search = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSearch() {
        return search;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(search);
        dest.writeInt(type);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
