/*
 * Holds one key string and one value string and passes them through a Parcel, key first, then
 * value.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key/value app setting from the auth response, e.g. "support_hotline" or "customer_portal".
 */
public class Setting implements Parcelable {

    private String key;
    private String value;

    public Setting() {
    }

    protected Setting(Parcel in) {
        // Reads must follow the order of writeToParcel, or key and value would swap. Null strings
        // survive the trip as null.
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        @Override
        public Setting createFromParcel(Parcel in) {
            return new Setting(in);
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };

    /**
     * Both getters return null when the field was never set.
     */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
