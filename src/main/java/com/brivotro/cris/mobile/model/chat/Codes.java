/*
 * Wraps a list of PhoneCode entries so it can travel through Android Parcels.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.PhoneCode;

import java.util.List;

public class Codes implements Parcelable {
    public static final Parcelable.Creator<Codes> CREATOR = new Parcelable.Creator<Codes>() {
        @Override
        public Codes createFromParcel(Parcel source) {
            return new Codes(source);
        }

        @Override
        public Codes[] newArray(int size) {
            return new Codes[size];
        }
    };
    private List<PhoneCode> phoneCodeList;

    /**
     * This single constructor reads from a Parcel, so in this code an instance is made through
     * CREATOR; the list is rebuilt with PhoneCode.CREATOR and comes back null if null was written.
     */
    protected Codes(Parcel in) {
        this.phoneCodeList = in.createTypedArrayList(PhoneCode.CREATOR);
    }

    public List<PhoneCode> getPhoneCodeList() {
        return phoneCodeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.phoneCodeList);
    }
}
