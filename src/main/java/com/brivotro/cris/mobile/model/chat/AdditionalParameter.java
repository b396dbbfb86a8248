/*
 * Holds the input, notes, data and type of an extra chat parameter, and moves them through Android
 * Parcels. The Parcel constructor reads the fields in the exact order writeToParcel writes them,
 * so both methods must change together.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalParameter implements Parcelable {
    public static final Parcelable.Creator<AdditionalParameter> CREATOR = new Parcelable.Creator<AdditionalParameter>() {
        @Override
        public AdditionalParameter createFromParcel(Parcel source) {
            return new AdditionalParameter(source);
        }

        @Override
        public AdditionalParameter[] newArray(int size) {
            return new AdditionalParameter[size];
        }
    };
    private String input;
    private String notes;
    /**
     * Typed as Object so writeValue and readValue can carry whatever value is stored here, with a
     * type tag kept in the Parcel.
     */
    private Object data;
    private String type;

    public AdditionalParameter() {
    }

    protected AdditionalParameter(Parcel in) {
        this.input = in.readString();
        this.notes = in.readString();
        // Must stay third, matching the writeValue call that comes between notes and type.
        this.data = in.readValue(AdditionalParameter.class.getClassLoader());
        this.type = in.readString();
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Object getData() {
        return data;
    }

    /**
     * Takes a String even though the field is Object, and getData hands it back as Object.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.input);
        dest.writeString(this.notes);
        dest.writeValue(this.data);
        dest.writeString(this.type);
    }
}
