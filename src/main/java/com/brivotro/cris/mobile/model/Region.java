/*
 * Represents a district with its code and name, a city count and a list of City objects, plus a
 * separate code and name pair and a selected flag that callers can toggle. It is Parcelable: the
 * nested cities are written with writeTypedList and rebuilt through City.CREATOR, and the selected
 * flag travels too, so a selection survives a round trip.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Region implements Parcelable {
    private int id;
    private String district_code;
    private String district_name;
    /**
     * Kept apart from the cities list; nothing in this class ties it to cities.size().
     */
    private int total_cities;
    private List<City> cities;
    /**
     * The only field with a setter; it is false for a new instance and after reading a 0 byte from
     * a Parcel.
     */
    private boolean selected = false;
    private String code;
    private String name;

    public Region() {

    }

    protected Region(Parcel in) {
        id = in.readInt();
        district_code = in.readString();
        district_name = in.readString();
        total_cities = in.readInt();
        // Gives null when a null list was written, and relies on City reading back exactly what it
        // writes.
        cities = in.createTypedArrayList(City.CREATOR);
        selected = in.readByte() != 0;
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<City> getCities() {
        return cities;
    }

    public String getCode() {
        return code;
    }

    public String getDistrictCode() {
        return district_code;
    }

    public String getDistrictName() {
        return district_name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalCities() {
        return total_cities;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; a copy already written to a Parcel keeps the value it had at
     * write time.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(district_code);
        dest.writeString(district_name);
        dest.writeInt(total_cities);
        dest.writeTypedList(cities);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(code);
        dest.writeString(name);
    }
}
