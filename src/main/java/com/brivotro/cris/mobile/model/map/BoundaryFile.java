/*
 * Pairs a default Address with a boundary_file string and a source string. It has only getters, so
 * nothing in this class fills its fields.
 */
package com.brivotro.cris.mobile.model.map;

public class BoundaryFile {

    private Address default_address;
    private String boundary_file;
    private String source;

    public Address getDefaultAddress() {
        return default_address;
    }

    public String getBoundaryFile() {
        return boundary_file;
    }

    public String getSource() {
        return source;
    }
}
