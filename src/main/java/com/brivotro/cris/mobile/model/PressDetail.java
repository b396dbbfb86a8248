/*
 * Holds one press item in full: id and hashslug, title, url, section, the message in rich, plain
 * and share forms, a status flag, publish, created and updated dates in raw and formatted string
 * form, an attachment path and a numeric post type. It is Parcelable; writeToParcel and the Parcel
 * constructor walk the fields in one fixed order that differs from the declaration order (section
 * comes before url), so edits must keep the two sides aligned. The id here is a String, while
 * PressRelease keeps an int id.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PressDetail implements Parcelable {
    private String id;
    private String hashslug;
    private String title;
    private String url;
    private String section;
    private String message;
    private boolean status;
    private String publish_date;
    private String created_at;
    private String updated_at;
    private String publish_date_formatted;
    private String created_at_formatted;
    private String updated_at_formatted;
    private String message_plain;
    private String message_share;
    private String attachment_path;
    private int post_type;

    public PressDetail() {
    }

    /**
     * Strings dominate the sequence, so a misordering among them yields wrong values with no
     * error; status is the only byte read, and post_type is the last value and the only int.
     */
    protected PressDetail(Parcel in) {
        id = in.readString();
        hashslug = in.readString();
        title = in.readString();
        section = in.readString();
        url = in.readString();
        message = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        status = in.readByte() != 0;
        publish_date = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        publish_date_formatted = in.readString();
        created_at_formatted = in.readString();
        updated_at_formatted = in.readString();
        message_plain = in.readString();
        message_share = in.readString();
        attachment_path = in.readString();
        post_type = in.readInt();
    }

    public static final Creator<PressDetail> CREATOR = new Creator<PressDetail>() {
        @Override
        public PressDetail createFromParcel(Parcel in) {
            return new PressDetail(in);
        }

        @Override
        public PressDetail[] newArray(int size) {
            return new PressDetail[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAttachmentPath() {
        return attachment_path;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getCreatedAtFormatted() {
        return created_at_formatted;
    }

    public String getHashslug() {
        return hashslug;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagePlain() {
        return message_plain;
    }

    public String getMessageShare() {
        return message_share;
    }

    public int getPostType() {
        return post_type;
    }

    public String getPublishDate() {
        return publish_date;
    }

    public String getPublishDateFormatted() {
        return publish_date_formatted;
    }

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getUpdatedAtFormatted() {
        return updated_at_formatted;
    }

    public String getUrl() {
        return url;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Writes id, hashslug, title, section, url, message, the status byte, the three raw dates, the
     * three formatted dates, message_plain, message_share, attachment_path, then post_type, the
     * same order the constructor reads; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(hashslug);
        dest.writeString(title);
        dest.writeString(section);
        dest.writeString(url);
        dest.writeString(message);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(publish_date);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(publish_date_formatted);
        dest.writeString(created_at_formatted);
        dest.writeString(updated_at_formatted);
        dest.writeString(message_plain);
        dest.writeString(message_share);
        dest.writeString(attachment_path);
        dest.writeInt(post_type);
    }
}
