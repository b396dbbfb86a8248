/*
 * Holds a file string and a list of image strings, readable only through getters.
 */
package com.brivotro.cris.mobile.model.bill;

import java.util.List;

public class BillText {

    private String file;
    private List<String> image;

    public String getFile() { return file; }

    public List<String> getImage() { return image; }
}
