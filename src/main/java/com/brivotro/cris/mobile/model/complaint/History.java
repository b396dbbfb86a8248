/*
 * Describes one history entry: a status, a work order type and a work order status, each with an
 * adjusted name and an optional numeric id, plus descriptions and date strings. ComplaintList and
 * HeadWorkOrder hold these as typed lists built through CREATOR. writeToParcel and the Parcel
 * constructor must keep the identical field sequence: three ints, then strings interleaved with
 * the three nullable Integer values.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

public class History implements Parcelable {
    /**
     * Primitive ints default to 0 and are parceled with writeInt, so unlike the adjust ids they
     * cannot be null.
     */
    private int id;
    private int sale_id;
    private int sale_module;
    private String status;
    private String status_adjust_name;
    /**
     * Boxed so the id can be null; work_order_type_adjust_id and work_order_status_adjust_id
     * follow the same pattern.
     */
    private Integer status_adjust_id;
    private String case_resolution;
    private String work_order_type;
    private String work_order_type_adjust_name;
    private Integer work_order_type_adjust_id;
    private String description;
    private String date;
    private String created_at;
    private String updated_at;
    private String work_order_status;
    private String work_order_status_adjust_name;
    private Integer work_order_status_adjust_id;
    private String work_order_description;

    /**
     * Reads fields back in writeToParcel's order; reading an Integer slot with readInt, or any
     * slot out of place, would misalign every field after it.
     */
    protected History(Parcel in) {
        id = in.readInt();
        sale_id = in.readInt();
        sale_module = in.readInt();
        status = in.readString();
        status_adjust_name = in.readString();
        // Integer fields are read with readValue, so a null id stays null after parceling.
        status_adjust_id = (Integer) in.readValue(Integer.class.getClassLoader());
        case_resolution = in.readString();
        work_order_type = in.readString();
        work_order_type_adjust_name = in.readString();
        work_order_type_adjust_id = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        date = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        work_order_status = in.readString();
        work_order_status_adjust_name = in.readString();
        work_order_status_adjust_id = (Integer) in.readValue(Integer.class.getClassLoader());
        work_order_description = in.readString();
    }

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            return new History(in);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    public String getCase_resolution() {
        return case_resolution;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getSale_id() {
        return sale_id;
    }

    public int getSale_module() {
        return sale_module;
    }

    public String getWork_order_description() {
        return work_order_description;
    }

    public String getWork_order_status() {
        return work_order_status;
    }

    /**
     * May return null, since the id is parceled with writeValue and nothing substitutes a default.
     */
    public Integer getWork_order_status_adjust_id() {
        return work_order_status_adjust_id;
    }

    public String getWork_order_status_adjust_name() {
        return work_order_status_adjust_name;
    }

    public String getWork_order_type() {
        return work_order_type;
    }

    public Integer getWork_order_type_adjust_id() {
        return work_order_type_adjust_id;
    }

    public String getWork_order_type_adjust_name() {
        return work_order_type_adjust_name;
    }

    public Integer getStatus_adjust_id() {
        return status_adjust_id;
    }

    public String getStatus_adjust_name() {
        return status_adjust_name;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sale_id);
        dest.writeInt(sale_module);
        dest.writeString(status);
        dest.writeString(status_adjust_name);
        dest.writeValue(status_adjust_id);
        dest.writeString(case_resolution);
        dest.writeString(work_order_type);
        dest.writeString(work_order_type_adjust_name);
        dest.writeValue(work_order_type_adjust_id);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(work_order_status);
        dest.writeString(work_order_status_adjust_name);
        dest.writeValue(work_order_status_adjust_id);
        dest.writeString(work_order_description);
    }
}
