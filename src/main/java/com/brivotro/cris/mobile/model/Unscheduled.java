/*
 * Parcelable record with id, title, detail and affected-area text, a status and disruption level,
 * a list of Timeline entries, start and end times with their formatted strings, an Erp object, a
 * percentage and a status type. writeToParcel and the Parcel constructor walk one fixed field
 * sequence, so a new field must go into both at the same position. detail_plain,
 * affected_areas_plain and location are outside that sequence, so a copy rebuilt from a Parcel has
 * them null.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Unscheduled implements Parcelable {
    private String id;
    private String title;
    private String detail;
    @Nullable
    private String detail_plain;
    private String affected_areas;
    @Nullable
    private String affected_areas_plain;
    private String status;
    @Nullable
    private String location;
    private String level_disruption;
    private List<Timeline> timeline;
    private long start_date;
    private String start_date_formatted;
    private long end_date;
    private String end_date_formatted;
    private Erp erp;
    private float percentage;
    private int status_type;

    public Unscheduled() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a mismatch shifts every later
     * read onto the wrong value.
     */
    protected Unscheduled(Parcel in) {
        id = in.readString();
        title = in.readString();
        detail = in.readString();
        affected_areas = in.readString();
        status = in.readString();
        level_disruption = in.readString();
        // A fresh list is created before readList fills it, so timeline is never null on a copy
        // built by this constructor.
        timeline = new ArrayList<>();
        // Timeline is Serializable rather than Parcelable, so each entry travels as a serialized
        // object, and the class loader lets those entries be resolved.
        in.readList(timeline, Timeline.class.getClassLoader());
        start_date = in.readLong();
        start_date_formatted = in.readString();
        end_date = in.readLong();
        end_date_formatted = in.readString();
        // Pairs with writeParcelable below; the Erp class loader is used to resolve the Erp class
        // recorded in the parcel.
        erp = in.readParcelable(Erp.class.getClassLoader());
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

    public String getAffected_areas_plain() { return affected_areas_plain; }

    public String getDetail() {
        return detail;
    }

    public String getDetail_plain() { return detail_plain; }

    public long getEndDate() {
        return end_date;
    }

    public String getEndDateFormatted() {
        return end_date_formatted;
    }

    public Erp getErp() {
        return erp;
    }

    public String getId() {
        return id;
    }

    public String getLevelDisruption() {
        return level_disruption;
    }

    public String getLocation() {
        return location;
    }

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
     * Substitutes "-" for a null status, but writeToParcel still writes the raw field, so a null
     * survives a round trip and is substituted again here.
     */
    public String getStatus() {
        return status != null ? status : "-";
    }

    public int getStatus_type() { return status_type; }

    public List<Timeline> getTimeline() {
        return timeline;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(affected_areas);
        dest.writeString(status);
        dest.writeString(level_disruption);
        dest.writeList(timeline);
        dest.writeLong(start_date);
        dest.writeString(start_date_formatted);
        dest.writeLong(end_date);
        dest.writeString(end_date_formatted);
        // Passes the caller's flags through, so Erp's own writeToParcel sees the same write flags.
        dest.writeParcelable(erp, flags);
        dest.writeFloat(percentage);
        dest.writeInt(status_type);
    }

    public static final Creator<Unscheduled> CREATOR = new Creator<Unscheduled>() {
        @Override
        public Unscheduled createFromParcel(Parcel in) {
            return new Unscheduled(in);
        }

        @Override
        public Unscheduled[] newArray(int size) {
            return new Unscheduled[size];
        }
    };
}
