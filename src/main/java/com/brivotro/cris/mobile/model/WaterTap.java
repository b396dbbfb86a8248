/*
 * Parcelable record with an id, name, address, longitude and latitude, area, service type and its
 * name, lsc_notes, pic_name, pic_contact and pic_email strings, a boolean status, a district id
 * and a list of attachment strings. Its only constructor is the protected one that reads a Parcel,
 * so code outside its package and subclasses obtains instances through CREATOR. writeToParcel and
 * that constructor follow one fixed order, with longitude before latitude.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WaterTap implements Parcelable {
    private int id;
    private String name;
    private String address;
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

    protected WaterTap(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        // Longitude is read before latitude to mirror writeToParcel; swapping the order on one
        // side only would exchange the coordinates.
        longitude = in.readDouble();
        latitude = in.readDouble();
        area = in.readString();
        service_type = in.readInt();
        service_type_name = in.readString();
        lsc_notes = in.readString();
        pic_name = in.readString();
        pic_contact = in.readString();
        pic_email = in.readString();
        // The boolean travels as one byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        status = in.readByte() != 0;
        district_id = in.readInt();
        // Pairs with writeStringList and rebuilds the attachments as a new list of strings.
        attachments = in.createStringArrayList();
    }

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
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(district_id);
        // Written last, so the constructor's createStringArrayList must remain the final read.
        dest.writeStringList(attachments);
    }

    public static final Creator<WaterTap> CREATOR = new Creator<WaterTap>() {
        @Override
        public WaterTap createFromParcel(Parcel in) {
            return new WaterTap(in);
        }

        @Override
        public WaterTap[] newArray(int size) {
            return new WaterTap[size];
        }
    };
}
