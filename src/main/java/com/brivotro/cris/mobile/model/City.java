/*
 * City lookup entry of ids, name, postcode and district code that can be passed as a Parcel.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {

    private int id;
    private int district_id;
    private String city_name;
    private String postcode;
    private String district_code;

    public City() {
    }

    /**
     * Reads two ints then three strings, the exact sequence writeToParcel writes; reordering
     * either side misassigns fields, for example putting postcode into city_name.
     */
    protected City(Parcel in) {
        id = in.readInt();
        district_id = in.readInt();
        city_name = in.readString();
        postcode = in.readString();
        district_code = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getDistrictId() {
        return district_id;
    }

    public String getCityName() {
        return city_name;
    }


    public String getPostcode() {
        return postcode;
    }

    public String getDistrictCode() {
        return district_code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written once in declaration order, so every slot the constructor reads has
        // a matching write.
        dest.writeInt(id);
        dest.writeInt(district_id);
        dest.writeString(city_name);
        dest.writeString(postcode);
        dest.writeString(district_code);
    }
}
