/*
 * Models a notice with message text, an editor id, creation and update times as strings, a
 * formatted update time and a key, made Parcelable for passing between Android components. The
 * class offers getters only, and both Parcel directions follow the order id, message, updated_by,
 * created_at, updated_at, updated_at_formatted, pdpa_key.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Pdpa implements Parcelable {
    private int id;
    private String message;
    private int updated_by;
    private String created_at;
    private String updated_at;
    private String updated_at_formatted;
    private String pdpa_key;

    public Pdpa() {
    }

    /**
     * Reads two ints and five strings in the sequence writeToParcel uses; swapping the reads of id
     * and updated_by, for example, would not fail but would silently exchange their values.
     */
    protected Pdpa(Parcel in) {
        id = in.readInt();
        message = in.readString();
        updated_by = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        updated_at_formatted = in.readString();
        pdpa_key = in.readString();
    }

    public static final Creator<Pdpa> CREATOR = new Creator<Pdpa>() {
        @Override
        public Pdpa createFromParcel(Parcel in) {
            return new Pdpa(in);
        }

        @Override
        public Pdpa[] newArray(int size) {
            return new Pdpa[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getPdpaKey() {
        return pdpa_key;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getUpdatedAtFormatted() {
        return updated_at_formatted;
    }

    public int getUpdatedBy() {
        return updated_by;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeInt(updated_by);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(updated_at_formatted);
        dest.writeString(pdpa_key);
    }
}
