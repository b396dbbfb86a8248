/*
 * Holds a list of place predictions and a status, which Gson maps from the JSON keys "predictions"
 * and "status". toString prints both, using each prediction's own toString.
 */
package com.brivotro.cris.mobile.model.map;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePlace {
    @SerializedName("predictions")
    private List<GooglePlacePrediction> predictions;
    @SerializedName("status")
    private String status;

    public GooglePlace() {
    }

    public List<GooglePlacePrediction> getPredictions() {
        return predictions;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GooglePlace{" +
                "predictions=" + predictions +
                ", status='" + status + '\'' +
                '}';
    }
}
