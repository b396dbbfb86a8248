/*
 * Stand-in for the rilixtech CountryCodePicker library's Country (library not served by any
 * registry): one country with its ISO code, phone code and name.
 */
package com.rilixtech;

public class Country {

    private final String iso;
    private final String phoneCode;
    private final String name;

    public Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    /**
     * Upper-case two-letter code, e.g. "MY".
     */
    public String getIso() {
        return iso;
    }

    /**
     * Digits only, without "+", e.g. "60".
     */
    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (+" + phoneCode + ")";
    }
}
