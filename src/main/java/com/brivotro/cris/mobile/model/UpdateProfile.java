/*
 * Holds a single need_verify flag, false until assigned, read through isNeedVerify.
 */
package com.brivotro.cris.mobile.model;

public class UpdateProfile {
    private boolean need_verify;

    public boolean isNeedVerify() { return need_verify; }
}
