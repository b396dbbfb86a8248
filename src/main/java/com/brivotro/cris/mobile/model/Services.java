/*
 * Describes a service location with its name, address, coordinates, area, service type, notes,
 * contact person details, a status flag, a district id and attachment strings, and is Parcelable.
 * The constructor reads exactly what writeToParcel writes, in declaration order, with the boolean
 * as one byte and the attachments as a string list last. The layout, Parcel order and getters
 * match Pks field for field, but the classes are separate, so a change to one Parcel format does
 * not reach the other.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Services implements Parcelable {
    private int id;
    private String name;
    private String address;
    /**
     * Longitude is written and read before latitude; swapping only one side would exchange the two
     * coordinates without any error.
     */
    private double longitude;
    private double latitude;
    private String area;
    private int service_type;
    private String service_type_name;
    private String lsc_notes;
    private String pic_name;
    private String pic_contact;
    private String pic_email;
    private boolean status;
    private int district_id;
    private List<String> attachments;

    /**
     * This is the only constructor, so outside the package and subclasses an instance can only
     * come from CREATOR reading a Parcel.
     */
    protected Services(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        area = in.readString();
        service_type = in.readInt();
        service_type_name = in.readString();
        lsc_notes = in.readString();
        pic_name = in.readString();
        pic_contact = in.readString();
        pic_email = in.readString();
        status = in.readByte() != 0;
        district_id = in.readInt();
        // createStringArrayList gives null when writeStringList was passed null, so attachments
        // can be null after unparcelling.
        attachments = in.createStringArrayList();
    }

    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLsc_notes() {
        return lsc_notes;
    }

    public String getName() {
        return name;
    }

    public String getPic_contact() {
        return pic_contact;
    }

    public String getPic_email() {
        return pic_email;
    }

    public String getPic_name() {
        return pic_name;
    }

    public int getService_type() {
        return service_type;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Mirrors the constructor's read order field by field; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(area);
        dest.writeInt(service_type);
        dest.writeString(service_type_name);
        dest.writeString(lsc_notes);
        dest.writeString(pic_name);
        dest.writeString(pic_contact);
        dest.writeString(pic_email);
        // Stores true as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(district_id);
        dest.writeStringList(attachments);
    }
}
