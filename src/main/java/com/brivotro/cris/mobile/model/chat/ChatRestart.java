/*
 * Carries one loading text string through Android Parcels. It has the same layout and accessors as
 * ChatLoading, but it is a separate type, so the two cannot be used in place of each other.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRestart implements Parcelable {
    public static final Parcelable.Creator<ChatRestart> CREATOR = new Parcelable.Creator<ChatRestart>() {
        @Override
        public ChatRestart createFromParcel(Parcel source) {
            return new ChatRestart(source);
        }

        @Override
        public ChatRestart[] newArray(int size) {
            return new ChatRestart[size];
        }
    };
    private String loadingText;

    public ChatRestart() {
    }

    protected ChatRestart(Parcel in) {
        // Reads the single string that writeToParcel wrote; a null value comes back as null.
        this.loadingText = in.readString();
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loadingText);
    }
}
