/*
 * Carries one loosely typed button setting value through Android Parcels, with a
 * Parcelable.Creator that rebuilds instances from a Parcel. The value is held as Object and can
 * only be read, through getButtonSetting.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class Additional implements Parcelable {
    public static final Parcelable.Creator<Additional> CREATOR = new Parcelable.Creator<Additional>() {
        @Override
        public Additional createFromParcel(Parcel source) {
            return new Additional(source);
        }

        @Override
        public Additional[] newArray(int size) {
            return new Additional[size];
        }
    };
    private Object button_setting;

    public Additional() {
    }

    protected Additional(Parcel in) {
        // readValue picks the type from the tag that writeValue stored, and uses the ButtonSetting
        // class loader to resolve any Parcelable class.
        this.button_setting = in.readValue(ButtonSetting.class.getClassLoader());
    }

    public Object getButtonSetting() {
        return button_setting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.button_setting);
    }
}
