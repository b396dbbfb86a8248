/*
 * Holds a latitude and longitude pair that Gson maps from the JSON keys "lat" and "lng". The pair
 * can be built through a Builder and parceled as two doubles.
 */
package com.brivotro.cris.mobile.model.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Coordinate implements Parcelable {

    @SerializedName("lat")
    Double lat;
    @SerializedName("lng")
    Double lng;

    public Coordinate() {
    }

    /**
     * readDouble yields primitives that are boxed on assignment, so both fields are non-null after
     * unparceling.
     */
    protected Coordinate(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };

    /**
     * build returns the same instance the setters change.
     */
    public static class Builder {
        private final Coordinate cache;

        public Builder() {
            cache = new Coordinate();
        }

        public Coordinate build() { return cache; }

        public Builder setLatitude(double latitude) {
            cache.lat = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            cache.lng = longitude;
            return this;
        }
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values must be non-null here. writeDouble unboxes them, so a Coordinate parceled
        // without lat or lng set throws a NullPointerException.
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }
}
