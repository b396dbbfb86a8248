/*
 * Holds one named part of an address, with a long name, a short name and a list of type strings.
 * The object is Parcelable, with only a no-argument constructor and getters.
 */
package com.brivotro.cris.mobile.model.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressComponents implements Parcelable {

    private String long_name;
    private List<String> types;
    private String short_name;

    public AddressComponents(){

    }

    /**
     * Public parcel constructor that reads in the order writeToParcel writes.
     */
    public AddressComponents(Parcel in) {
        long_name = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so types can
        // still be null after a round trip.
        types = in.createStringArrayList();
        short_name = in.readString();
    }

    public static final Creator<AddressComponents> CREATOR = new Creator<AddressComponents>() {
        @Override
        public AddressComponents createFromParcel(Parcel in) {
            return new AddressComponents(in);
        }

        @Override
        public AddressComponents[] newArray(int size) {
            return new AddressComponents[size];
        }
    };

    /**
     * Getter names keep the underscore of the field names.
     */
    public String getLong_name() {
        return long_name;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getShort_name() {
        return short_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(long_name);
        dest.writeStringList(types);
        dest.writeString(short_name);
    }
}
