/*
 * Holds a district, a type string and coordinates typed as Object, so callers must check the
 * runtime type before using coordinates.
 */
package com.brivotro.cris.mobile.model.map;

public class Boundary {

    private Object coordinates;
    private String district;
    private String type;

    public Object getCoordinates() {
        return coordinates;
    }

    public String getDistrict() {
        return district;
    }

    public String getType() {
        return type;
    }

}
