/*
 * A plain holder, not Parcelable, that pairs a Validation object with a list of PhoneCode entries;
 * both fields start as null and are set through their setters.
 */
package com.brivotro.cris.mobile.model.chat;

import com.brivotro.cris.mobile.model.PhoneCode;

import java.util.List;

public class DataChat {
    private Validation validation;
    private List<PhoneCode> codes;

    public List<PhoneCode> getCodes() {
        return codes;
    }

    public void setCodes(List<PhoneCode> codes) {
        this.codes = codes;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }
}
