/*
 * Holds a button colour and a text colour as strings and moves them through Android Parcels. There
 * are no setters, so the fields are filled by the Parcel constructor or stay null after the no-arg
 * constructor.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonSetting implements Parcelable {
    public static final Parcelable.Creator<ButtonSetting> CREATOR = new Parcelable.Creator<ButtonSetting>() {
        @Override
        public ButtonSetting createFromParcel(Parcel source) {
            return new ButtonSetting(source);
        }

        @Override
        public ButtonSetting[] newArray(int size) {
            return new ButtonSetting[size];
        }
    };
    private String color;
    private String text_color;

    public ButtonSetting() {
    }

    /**
     * The read order, color then text_color, matches writeToParcel; if either side were swapped,
     * the two colours would come back exchanged.
     */
    protected ButtonSetting(Parcel in) {
        this.color = in.readString();
        this.text_color = in.readString();
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return text_color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeString(this.text_color);
    }
}
