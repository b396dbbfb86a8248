/*
 * Parcelable record of ids, status, a region and three nested lists of services, pks and water
 * taps. Its only declared constructor takes a Parcel and mirrors writeToParcel slot for slot.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Erp implements Parcelable {
    private int id;
    private int district_id;
    private int water_id;
    private boolean erp_status;
    private String service_count;
    private Region region;
    private List<Services> services;
    /**
     * pks and water_tap share the Pks type and are parcelled with the same CREATOR, so only their
     * position in the sequence tells them apart.
     */
    private List<Pks> pks;
    private List<Pks> water_tap;

    protected Erp(Parcel in) {
        id = in.readInt();
        district_id = in.readInt();
        water_id = in.readInt();
        erp_status = in.readByte() != 0;
        service_count = in.readString();
        // Region arrives with its class name and is rebuilt with Region's class loader; a null
        // region reads back as null.
        region = in.readParcelable(Region.class.getClassLoader());
        // A null services list written by writeTypedList is restored as null, so getServices can
        // return null.
        services = in.createTypedArrayList(Services.CREATOR);
        pks = in.createTypedArrayList(Pks.CREATOR);
        water_tap = in.createTypedArrayList(Pks.CREATOR);
    }

    public static final Creator<Erp> CREATOR = new Creator<Erp>() {
        @Override
        public Erp createFromParcel(Parcel in) {
            return new Erp(in);
        }

        @Override
        public Erp[] newArray(int size) {
            return new Erp[size];
        }
    };

    public int getDistrict_id() {
        return district_id;
    }

    public int getId() {
        return id;
    }

    public List<Pks> getPks() {
        return pks;
    }

    public Region getRegion() {
        return region;
    }

    public String getService_count() {
        return service_count;
    }

    public List<Services> getServices() {
        return services;
    }

    public int getWater_id() {
        return water_id;
    }

    public List<Pks> getWater_tap() {
        return water_tap;
    }

    public boolean isErp_status() {
        return erp_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(district_id);
        dest.writeInt(water_id);
        // erp_status is written as byte 1 or 0 to match the readByte check in the constructor.
        dest.writeByte((byte) (erp_status ? 1 : 0));
        dest.writeString(service_count);
        dest.writeParcelable(region, flags);
        dest.writeTypedList(services);
        dest.writeTypedList(pks);
        dest.writeTypedList(water_tap);
    }
}
