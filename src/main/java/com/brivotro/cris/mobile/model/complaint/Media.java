/*
 * Represents one complaint attachment with its ids, media type, URL, attachment type and
 * full-image string, parceled in a fixed order of two ints then four strings. ComplaintList
 * carries a list of these through createTypedArrayList with Media.CREATOR.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    private int id;
    /**
     * A primitive int: an unset value is 0 and can never be null.
     */
    private int complaint_id;
    private String media_type;
    private String media_url;
    private String attachment_type;
    private String full_image;

    protected Media(Parcel in) {
        id = in.readInt();
        complaint_id = in.readInt();
        media_type = in.readString();
        media_url = in.readString();
        attachment_type = in.readString();
        full_image = in.readString();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getComplaint_id() {
        return complaint_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_url() {
        return media_url;
    }

    public String getAttachment_type() {
        return attachment_type;
    }

    public String getFull_image() {
        return full_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(complaint_id);
        dest.writeString(media_type);
        dest.writeString(media_url);
        dest.writeString(attachment_type);
        dest.writeString(full_image);
    }
}
