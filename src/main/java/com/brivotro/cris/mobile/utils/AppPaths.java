package com.brivotro.cris.mobile.utils;

/**
 * Where the profile picture is kept: the app's private files directory. Both names are the same
 * directory, since the picture is saved under one and looked up under the other.
 */
public class AppPaths {
    public static final String PROFILE_DIR = "/data/data/com.brivotro.cris.mobile/files/profile";
    public static final String imageDir = PROFILE_DIR;

    private AppPaths() {
    }
}
