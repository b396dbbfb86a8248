/*
 * Holds a postal address as separate parts, a region and a full_address string. Location is stored
 * two ways: a nested Coordinate, and separate latitude and longitude values. Nothing here keeps
 * the two forms in step. The object parcels itself and can be built through a Builder. Its
 * coordinate can also be replaced after construction.
 */
package com.brivotro.cris.mobile.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private String lot;
    private String street;
    private String city;
    private String postcode;
    private String state;
    private String country;
    private Coordinate coordinate;
    private String region;
    private Double latitude;
    private Double longitude;
    private String full_address;

    public Address() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected Address(Parcel in) {
        lot = in.readString();
        street = in.readString();
        city = in.readString();
        postcode = in.readString();
        state = in.readString();
        country = in.readString();
        // A Coordinate written as null by writeParcelable comes back as null.
        coordinate = in.readParcelable(Coordinate.class.getClassLoader());
        region = in.readString();
        // readValue keeps null, so a latitude or longitude that was unset before parceling
        // stays unset after a round trip.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        full_address = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lot);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeParcelable(coordinate, flags);
        dest.writeString(region);
        // writeValue records null as well as a value, so an unset coordinate is kept as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(full_address);
    }

    /**
     * Sets the address parts and the coordinate only. region, latitude, longitude and full_address
     * have no setter, so they stay null on built addresses. build returns the same instance the
     * setters change.
     */
    public static class Builder {
        private final Address cache;

        public Builder() {
            cache = new Address();
        }

        public Address build() {
            return cache;
        }

        public Builder setLot(String lot) {
            cache.lot = lot;
            return this;
        }

        public Builder setStreet(String street) {
            cache.street = street;
            return this;
        }

        public Builder setCity(String city) {
            cache.city = city;
            return this;
        }

        public Builder setPostcode(String postcode) {
            cache.postcode = postcode;
            return this;
        }

        public Builder setState(String state) {
            cache.state = state;
            return this;
        }

        public Builder setCountry(String country) {
            cache.country = country;
            return this;
        }

        public Builder setCoordinate(Coordinate coordinate) {
            cache.coordinate = coordinate;
            return this;
        }
    }

    public String getLot() {
        return lot;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    /**
     * Replaces only the nested Coordinate; the separate latitude and longitude fields are left as
     * they were.
     */
    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Can be null, so unboxing the result straight into a double throws a NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getFullAddress() {
        return full_address;
    }
}
