/*
 * Holds a complaint type as a key name, two type-name strings and an int for_type, parceled as
 * three strings followed by one int. ComplaintList nests it through writeParcelable and
 * readParcelable.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

public class Type implements Parcelable {
    private String key_name;
    private String type_name;
    private String sf_type_name;
    private int for_type;

    protected Type(Parcel in) {
        key_name = in.readString();
        type_name = in.readString();
        sf_type_name = in.readString();
        // Read with readInt, and it must stay last to match the final writeInt in writeToParcel.
        for_type = in.readInt();
    }

    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };

    public String getKey_name() {
        return key_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getSf_type_name() {
        return sf_type_name;
    }

    public int getFor_type() {
        return for_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key_name);
        dest.writeString(type_name);
        dest.writeString(sf_type_name);
        dest.writeInt(for_type);
    }
}
