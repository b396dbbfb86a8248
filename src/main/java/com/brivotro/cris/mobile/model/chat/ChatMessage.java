/*
 * Models one chat message, with its type, text, extra parameters, fallback, callback id, list of
 * actions and display flags, and moves it through Android Parcels. Nested AdditionalParameter and
 * ChatAction values travel as Parcelables inside the same Parcel. The Parcel constructor reads ten
 * fields in the order writeToParcel writes them, so any field added or moved must be changed in
 * both places at once.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatMessage implements Parcelable {
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
    private String type;
    private String text;
    private AdditionalParameter additionalParameters;
    private String fallback;
    private String callback_id;
    private List<ChatAction> actions;
    /**
     * Both display flags start as true for instances made with the no-arg constructor; the Parcel
     * constructor overwrites them with the stored bytes.
     */
    private boolean isShowTitle = true;
    private boolean isShowOption = true;
    private int parentPosition;
    private ChatAction chatAction;

    public ChatMessage() {
    }

    protected ChatMessage(Parcel in) {
        this.type = in.readString();
        this.text = in.readString();
        // readParcelable reads the class name that writeParcelable stored, and a null written
        // there comes back as null.
        this.additionalParameters = in.readParcelable(AdditionalParameter.class.getClassLoader());
        this.fallback = in.readString();
        this.callback_id = in.readString();
        // A null actions list written by writeTypedList comes back as null, not as an empty list;
        // each element is rebuilt through ChatAction.CREATOR.
        this.actions = in.createTypedArrayList(ChatAction.CREATOR);
        // Each boolean is one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        this.isShowTitle = in.readByte() != 0;
        this.isShowOption = in.readByte() != 0;
        this.parentPosition = in.readInt();
        // Read last because writeToParcel writes chatAction last.
        this.chatAction = in.readParcelable(ChatAction.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AdditionalParameter getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(AdditionalParameter additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public String getFallback() {
        return fallback;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public String getCallbackId() {
        return callback_id;
    }

    public void setCallbackId(String callback_id) {
        this.callback_id = callback_id;
    }

    public List<ChatAction> getActions() {
        return actions;
    }

    public void setActions(List<ChatAction> actions) {
        this.actions = actions;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean needToShowTitle) {
        this.isShowTitle = needToShowTitle;
    }

    public boolean isShowOption() {
        return isShowOption;
    }

    public void setShowOption(boolean showOption) {
        isShowOption = showOption;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public ChatAction getChatAction() {
        return chatAction;
    }

    public void setChatAction(ChatAction chatAction) {
        this.chatAction = chatAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeParcelable(this.additionalParameters, flags);
        dest.writeString(this.fallback);
        dest.writeString(this.callback_id);
        // Writes a count, or -1 for null, and then each element; createTypedArrayList in the
        // constructor reads this back.
        dest.writeTypedList(this.actions);
        dest.writeByte(this.isShowTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowOption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.parentPosition);
        dest.writeParcelable(this.chatAction, flags);
    }
}
