/*
 * A compact press entry with an int id, a publish date string, a title and a section, made
 * Parcelable with the order id, publish_date, title, section on both write and read.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PressRelease implements Parcelable {
    private int id;
    private String publish_date;
    private String title;
    private String section;

    public PressRelease() {
    }

    /**
     * Reads one int and then three strings; the Parcel carries no type tags, so the int must stay
     * first on both sides or every later value shifts.
     */
    protected PressRelease(Parcel in) {
        id = in.readInt();
        publish_date = in.readString();
        title = in.readString();
        section = in.readString();
    }

    public static final Creator<PressRelease> CREATOR = new Creator<PressRelease>() {
        @Override
        public PressRelease createFromParcel(Parcel in) {
            return new PressRelease(in);
        }

        @Override
        public PressRelease[] newArray(int size) {
            return new PressRelease[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getPublishDate() {
        return publish_date;
    }

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(publish_date);
        dest.writeString(title);
        dest.writeString(section);
    }
}
