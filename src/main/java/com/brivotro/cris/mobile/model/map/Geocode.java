/*
 * Holds a list of GooglePlaceDetail results and a status string; it has getters only.
 */
package com.brivotro.cris.mobile.model.map;

import java.util.List;

public class Geocode {

    private List<GooglePlaceDetail> results;
    private String status;

    public List<GooglePlaceDetail> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

}
