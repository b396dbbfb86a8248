/*
 * Announcement record that can be parcelled or assembled through its Builder. The parcel
 * constructor reads in exactly the sequence writeToParcel writes, which places the media fields
 * before title and description, unlike the field declarations.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Announcement implements Parcelable {

    private long id;
    private long announcement_id;
    private String description;
    private String media_type;
    private String media_url;
    private String title;
    private int height;
    private int width;
    private String thumbnail;
    private String full_image;


    public long getId() { return id; }
    public long getAnnouncementId () {return announcement_id; }
    public String getDescription() { return description; }
    public String getFullImage() { return full_image; }
    public int getHeight() { return height; }
    public String getMediaType() { return media_type; }
    public String getMediaUrl() { return media_url; }
    public String getThumbnail() { return thumbnail; }
    public String getTitle() { return title; }
    public int getWidth() { return width; }

    public Announcement() { }

    /**
     * Reads ten slots: two longs, four strings, two ints, two strings; any change to writeToParcel
     * needs the same change here.
     */
    protected Announcement(Parcel in) {
        id = in.readLong();
        announcement_id = in.readLong();
        media_type = in.readString();
        media_url = in.readString();
        title = in.readString();
        description = in.readString();
        height = in.readInt();
        width = in.readInt();
        thumbnail = in.readString();
        full_image = in.readString();

    }

    /**
     * The CREATOR lets Parcel and Intent extras rebuild Announcement instances through the
     * protected constructor.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) { return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) { return new Announcement[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both identifiers are written as longs, matching the readLong calls in the constructor.
        dest.writeLong(id);
        dest.writeLong(announcement_id);
        dest.writeString(media_type);
        dest.writeString(media_url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(thumbnail);
        dest.writeString(full_image);
    }

    /**
     * Builder mutates one Announcement created up front; setters called after build still change
     * the returned object. announcement_id, height, width and full_image have no setter here and
     * stay at 0 or null.
     */
    public static class Builder {
        private final Announcement cache;

        public Builder() { cache = new Announcement(); }

        /**
         * Calling build twice returns the identical object, not a copy.
         */
        public Announcement build() { return cache; }

        /**
         * Each setter returns this so calls can be chained, for example new
         * Builder().setId(5).setTitle(t).build().
         */
        public Announcement.Builder setId (long id) {
            cache.id = id;
            return this;
        }

        public Announcement.Builder setDescription(String description) {
            cache.description = description;
            return this;
        }

        public Announcement.Builder setMediaType(String media_type) {
            cache.media_type = media_type;
            return this;
        }

        public Announcement.Builder setMediaUrl(String media_url) {
            cache.media_url = media_url;
            return this;
        }

        public Announcement.Builder setThumbnail(String thumbnail) {
            cache.thumbnail = thumbnail;
            return this;
        }

        public Announcement.Builder setTitle(String title) {
            cache.title = title;
            return this;
        }
    }
}
