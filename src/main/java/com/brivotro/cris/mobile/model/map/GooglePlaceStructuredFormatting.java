/*
 * Holds the main_text and secondary_text strings that Gson reads from the JSON into mainText and
 * secondaryText.
 */
package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceStructuredFormatting {
    @SerializedName("main_text")
    private String mainText;
    @SerializedName("secondary_text")
    private String secondaryText;

    public GooglePlaceStructuredFormatting() {
    }

    public String getMainText() {
        return mainText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    @Override
    public String toString() {
        // Prints both fields; a missing value appears as null inside the quotes.
        return "GooglePlaceStructuredFormatting{" +
                "mainText='" + mainText + '\'' +
                ", secondaryText='" + secondaryText + '\'' +
                '}';
    }
}
