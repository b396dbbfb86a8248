/*
 * Describes a scheduled event with a title, detail, remarks and affected areas text (each also
 * with a plain form), start and end times as longs with formatted strings, and a location, and is
 * Parcelable. The Parcel form carries id, title, detail, remarks, affected_areas, then start_date
 * with its formatted string and end_date with its formatted string, in that order on both sides.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Scheduled implements Parcelable {
    private String id;
    private String title;
    private String detail;
    private String remarks;
    private String affected_areas;
    /**
     * Raw start and end times sit beside their formatted strings; nothing in this class derives
     * one from the other, so they can disagree if set apart.
     */
    private long start_date;
    private String start_date_formatted;
    private long end_date;
    private String end_date_formatted;
    private String detail_plain;
    private String remarks_plain;
    private String affected_areas_plain;
    private String location;


    public Scheduled() {
    }

    /**
     * Reads five strings, then a long and a string for the start, then a long and a string for the
     * end, matching writeToParcel; because longs and strings alternate, one slip in the order
     * misreads every later value.
     */
    protected Scheduled(Parcel in) {
        id = in.readString();
        title = in.readString();
        detail = in.readString();
        remarks = in.readString();
        affected_areas = in.readString();
        start_date = in.readLong();
        start_date_formatted = in.readString();
        end_date = in.readLong();
        end_date_formatted = in.readString();
    }

    public static final Creator<Scheduled> CREATOR = new Creator<Scheduled>() {
        @Override
        public Scheduled createFromParcel(Parcel in) {
            return new Scheduled(in);
        }

        @Override
        public Scheduled[] newArray(int size) {
            return new Scheduled[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAffectedAreas() {
        return affected_areas;
    }

    public String getAffected_areas_plain() {
        return affected_areas_plain;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_plain() {
        return detail_plain;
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

    public String getLocation() {
        return location;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarks_plain() {
        return remarks_plain;
    }

    public long getStartDate() {
        return start_date;
    }

    public String getStartDateFormatted() {
        return start_date_formatted;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes in the same order the constructor reads; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(remarks);
        dest.writeString(affected_areas);
        dest.writeLong(start_date);
        dest.writeString(start_date_formatted);
        dest.writeLong(end_date);
        dest.writeString(end_date_formatted);
    }
}
