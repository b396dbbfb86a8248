/*
 * Holds one chat action's text, value, free-form additional data and numeric id, and passes all
 * four through a Parcel in the fixed order text, value, additional, id; the constructor that reads
 * a Parcel must keep that order.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One button of a chat message's actions list. additional holds whatever Gson made of the JSON
 * (a map-like object or a list) and travels through a Parcel with writeValue.
 */
public class ChatAction implements Parcelable {
    public static final Parcelable.Creator<ChatAction> CREATOR = new Parcelable.Creator<ChatAction>() {
        @Override
        public ChatAction createFromParcel(Parcel source) {
            return new ChatAction(source);
        }

        @Override
        public ChatAction[] newArray(int size) {
            return new ChatAction[size];
        }
    };
    private String text;
    private String value;
    private Object additional;
    private int id;

    public ChatAction() {
    }

    protected ChatAction(Parcel in) {
        this.text = in.readString();
        this.value = in.readString();
        // readValue needs a class loader to rebuild Parcelable or Serializable values nested in
        // additional; the loader of Additional is used for that.
        this.additional = in.readValue(Additional.class.getClassLoader());
        this.id = in.readInt();
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public Object getAdditional() {
        return additional;
    }

    public int getId() {
        return id;
    }

    /**
     * id is the only field with a setter, so it can be assigned after the object is built.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.value);
        dest.writeValue(this.additional);
        dest.writeInt(this.id);
    }
}
