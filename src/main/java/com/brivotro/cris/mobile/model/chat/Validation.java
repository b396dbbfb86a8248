package com.brivotro.cris.mobile.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Validation block of an attachments prompt; max is the number of images allowed, 0 when absent.
 */
public class Validation {
    @SerializedName("max")
    private int max;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
