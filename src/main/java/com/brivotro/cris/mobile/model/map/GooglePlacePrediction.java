/*
 * Holds one place prediction, mapped by Gson from the JSON keys shown: a description, a distance
 * in metres, structured formatting and a place id. It also builds a display string for the
 * distance.
 */
package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class GooglePlacePrediction {
    @SerializedName("description")
    private String description;
    @SerializedName("distance_meters")
    private Double distanceMeter;
    @SerializedName("structured_formatting")
    private GooglePlaceStructuredFormatting structuredFormatting;
    @SerializedName("place_id")
    private String placeId;

    public GooglePlacePrediction() {
    }


    public String getDescription() {
        return description;
    }

    public Double getDistanceMeter() {
        return distanceMeter;
    }

    /**
     * Converts metres to kilometres by multiplying by 0.001, formats to two decimals, and appends
     * " KM " and a bullet. For example, 1534.0 gives 1.534, formatted as "1.53 KM • ". A null
     * distance yields an empty string, so the result can be prepended without a null check.
     * DecimalFormat follows the default locale, so the decimal separator may be a comma.
     */
    public String getDistanceMeterFormatted() {
        return getDistanceMeter() != null ? new DecimalFormat("0.00").format(0.001 * getDistanceMeter()) + " KM \u2022 " : "";
    }

    public GooglePlaceStructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public String toString() {
        return "GooglePlacePrediction{" +
                "description='" + description + '\'' +
                ", distanceMeter=" + distanceMeter +
                ", structuredFormatting=" + structuredFormatting +
                ", placeId='" + placeId + '\'' +
                '}';
    }
}
