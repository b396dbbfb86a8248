/*
 * Carries one loading text string through Android Parcels, with a getter, a setter and a Creator
 * that rebuilds it from a Parcel. It has the same single-field layout as ChatRestart.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatLoading implements Parcelable {
    public static final Parcelable.Creator<ChatLoading> CREATOR = new Parcelable.Creator<ChatLoading>() {
        @Override
        public ChatLoading createFromParcel(Parcel source) {
            return new ChatLoading(source);
        }

        @Override
        public ChatLoading[] newArray(int size) {
            return new ChatLoading[size];
        }
    };
    private String loadingText;

    public ChatLoading() {
    }

    protected ChatLoading(Parcel in) {
        // A null loadingText survives the round trip, since writeString and readString both accept
        // null.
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
