/*
 * Carries one news post with its message variants, page and tag fields, timestamps and a list of
 * Announcement media, and moves it between Android components as a Parcel. writeToParcel emits the
 * fields in a fixed sequence and the Parcel constructor reads them back in exactly that sequence;
 * a Parcel stores no field names or type tags, so any mismatch shifts every later value. The class
 * offers getters and no setters.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsPost implements Parcelable {
    private long id;
    private boolean active;
    private int media_count;
    private String hashslug;
    private String post_id;
    private String message;
    private String message_plain;
    private String message_share;
    private String type;
    private String page_id;
    private String post_created_time;
    private String facebook_tag;
    private String permalink_url;
    private int post_type;
    private String post_type_name;
    private String post_created_time_formatted;
    private String post_create_time_formatted;

    private String section;

    /**
     * Media items are themselves Parcelable and travel as a typed list, so Announcement.CREATOR
     * must rebuild exactly what Announcement writes.
     */
    private List<Announcement> medias;

    public NewsPost() {
    }

    /**
     * The read order differs from the declaration order: for example page_id comes before post_id,
     * and the boolean active comes after the strings as a single byte.
     */
    protected NewsPost(Parcel in) {
        id = in.readLong();
        hashslug = in.readString();
        page_id = in.readString();
        post_id = in.readString();
        message = in.readString();
        message_plain = in.readString();
        message_share = in.readString();
        permalink_url = in.readString();
        post_created_time = in.readString();
        type = in.readString();
        facebook_tag = in.readString();
        // Any non-zero byte reads as true; writeToParcel stores 1 or 0.
        active = in.readByte() != 0;
        media_count = in.readInt();
        post_create_time_formatted = in.readString();
        post_created_time_formatted = in.readString();
        section = in.readString();
        post_type = in.readInt();
        post_type_name = in.readString();
        // createTypedArrayList gives null when writeTypedList was passed a null list, so medias
        // can come back null.
        medias = in.createTypedArrayList(Announcement.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling; it delegates to the Parcel
     * constructor and sizes arrays for bulk reads.
     */
    public static final Creator<NewsPost> CREATOR = new Creator<NewsPost>() {
        @Override
        public NewsPost createFromParcel(Parcel in) {
            return new NewsPost(in);
        }

        @Override
        public NewsPost[] newArray(int size) {
            return new NewsPost[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFacebookTag() {
        return facebook_tag;
    }

    public String getHashslug() {
        return hashslug;
    }

    public long getId() {
        return id;
    }

    public int getMediaCount() {
        return media_count;
    }

    public List<Announcement> getMedias() {
        return medias;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_plain() {
        return message_plain;
    }

    public String getMessage_share() {
        return message_share;
    }

    public String getPageId() {
        return page_id;
    }

    public String getPermalinkUrl() {
        return permalink_url;
    }

    public String getPostCreateTimeFormatted() {
        return post_create_time_formatted;
    }

    public String getPostCreatedTime() {
        return post_created_time;
    }

    public String getPostCreatedTimeFormatted() {
        return post_created_time_formatted;
    }

    public String getPostId() {
        return post_id;
    }

    public int getPostType() {
        return post_type;
    }

    public String getSection() {
        return section;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Writes in the same sequence the Parcel constructor reads; flags are not consulted, and each
     * Announcement is written through its own writeToParcel by writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(hashslug);
        dest.writeString(page_id);
        dest.writeString(post_id);
        dest.writeString(message);
        dest.writeString(message_plain);
        dest.writeString(message_share);
        dest.writeString(permalink_url);
        dest.writeString(post_created_time);
        dest.writeString(type);
        dest.writeString(facebook_tag);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeInt(media_count);
        dest.writeString(post_create_time_formatted);
        dest.writeString(post_created_time_formatted);
        dest.writeString(section);
        dest.writeInt(post_type);
        dest.writeString(post_type_name);
        dest.writeTypedList(medias);
    }
}
