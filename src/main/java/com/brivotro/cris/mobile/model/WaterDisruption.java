/*
 * Parcelable record of a single disruption: type and type name, title, location, affected areas,
 * status, start and end times with formatted text, district name and id, a percentage and a status
 * type. writeToParcel and the Parcel constructor share one fixed field order. The nested Builder
 * fills a partial instance with only id, title, type and type name, leaving every other field null
 * or zero.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterDisruption implements Parcelable {
    private String id;
    private int type;
    private String type_name;
    private String title;
    private String location;
    private String affected_areas;
    private String status;
    private long start_date;
    private String start_date_formatted;
    private long end_date;
    private String end_date_formatted;
    private String district_name;
    private String district_id;
    private float percentage;
    private int status_type;

    public WaterDisruption() {
    }

    /**
     * Reads in writeToParcel's exact order; all fifteen fields are parcelled, so a round trip
     * reproduces every value.
     */
    protected WaterDisruption(Parcel in) {
        id = in.readString();
        type = in.readInt();
        type_name = in.readString();
        title = in.readString();
        location = in.readString();
        affected_areas = in.readString();
        status = in.readString();
        start_date = in.readLong();
        start_date_formatted = in.readString();
        end_date = in.readLong();
        end_date_formatted = in.readString();
        district_name = in.readString();
        district_id = in.readString();
        percentage = in.readFloat();
        status_type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAffectedAreas() {
        return affected_areas;
    }

    /**
     * Returns the same field as getAffectedAreas.
     */
    public String getAffected_areas() { return affected_areas; }

    public String getDistrictId() {
        return district_id;
    }

    public String getDistrictName() {
        return district_name;
    }

    public long getEndDate() {
        return end_date;
    }

    public String getEndDateFormatted() {
        return end_date_formatted;
    }

    public String getId() {
        return id;
    }

    public String getLocation() { return location; }

    public float getPercentage() {
        return percentage;
    }

    public long getStartDate() {
        return start_date;
    }

    public String getStartDateFormatted() {
        return start_date_formatted;
    }

    /**
     * Returns status as stored, null included; unlike Unscheduled.getStatus there is no "-"
     * substitute.
     */
    public String getStatus() { return status; }

    public int getStatusType() { return status_type; }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return type_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(type_name);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(affected_areas);
        dest.writeString(status);
        dest.writeLong(start_date);
        dest.writeString(start_date_formatted);
        dest.writeLong(end_date);
        dest.writeString(end_date_formatted);
        dest.writeString(district_name);
        dest.writeString(district_id);
        dest.writeFloat(percentage);
        dest.writeInt(status_type);
    }

    public static final Creator<WaterDisruption> CREATOR = new Creator<WaterDisruption>() {
        @Override
        public WaterDisruption createFromParcel(Parcel in) {
            return new WaterDisruption(in);
        }

        @Override
        public WaterDisruption[] newArray(int size) {
            return new WaterDisruption[size];
        }
    };

    /**
     * Works by mutating one WaterDisruption created with the Builder; Java lets a nested class
     * assign the outer class's private fields directly.
     */
    public static class Builder {
        private final WaterDisruption cache = new WaterDisruption();

        /**
         * Returns the same instance on every call, so setters called after build change the object
         * already handed out, and two build calls yield one shared object.
         */
        public WaterDisruption build() {
            return cache;
        }

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * Builder().setId(id).setTitle(title).build().
         */
        public Builder setId(String id) {
            cache.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            cache.title = title;
            return this;
        }

        public Builder setType(int type) {
            cache.type = type;
            return this;
        }

        public Builder setTypeName(String type_name) {
            cache.type_name = type_name;
            return this;
        }
    }
}
