/*
 * Holds a dialling code entry with its name, display text and image reference, all strings, and is
 * Parcelable; the four strings travel in the order code, name, display, image on both write and
 * read.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneCode implements Parcelable {
    private String code;
    private String name;
    private String display;
    private String image;

    /**
     * This is the only declared constructor, so Java supplies no default one; outside the package
     * and subclasses, instances come from CREATOR reading a Parcel.
     */
    protected PhoneCode(Parcel in) {
        code = in.readString();
        name = in.readString();
        display = in.readString();
        image = in.readString();
    }

    public static final Creator<PhoneCode> CREATOR = new Creator<PhoneCode>() {
        @Override
        public PhoneCode createFromParcel(Parcel in) {
            return new PhoneCode(in);
        }

        @Override
        public PhoneCode[] newArray(int size) {
            return new PhoneCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(display);
        dest.writeString(image);
    }
}
