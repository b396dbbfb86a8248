/*
 * Carries one message text string through Android Parcels, built either from a given text or from
 * a Parcel through CREATOR.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalMessage implements Parcelable {
    public static final Parcelable.Creator<NormalMessage> CREATOR = new Parcelable.Creator<NormalMessage>() {
        @Override
        public NormalMessage createFromParcel(Parcel source) {
            return new NormalMessage(source);
        }

        @Override
        public NormalMessage[] newArray(int size) {
            return new NormalMessage[size];
        }
    };
    private String text;

    /**
     * There is no no-arg constructor, so callers outside Parcel handling must supply the text,
     * which may be null.
     */
    public NormalMessage(String text) {
        this.text = text;
    }

    protected NormalMessage(Parcel in) {
        // Reads the single string that writeToParcel wrote.
        this.text = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }
}
