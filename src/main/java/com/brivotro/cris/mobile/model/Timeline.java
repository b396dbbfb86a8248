package com.brivotro.cris.mobile.model;

import java.io.Serializable;
import java.util.Date;

/**
 * info holds HTML markup. info_plain and info_time_formatted are separate stored values, not
 * derived from info or info_time here. Serializable so that Unscheduled can parcel its list.
 */
public class Timeline implements Serializable {
    private String info; //HTML
    private String info_plain;
    private Date info_time;
    private String info_time_formatted;

    public String getInfo() {
        return info;
    }

    public Date getInfoTime() {
        return info_time;
    }

    public String getInfo_plain() {
        return info_plain;
    }

    public String getInfo_time_formatted() {
        return info_time_formatted;
    }
}
