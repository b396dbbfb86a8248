/*
 * Static logging helpers; each public method passes its tag through truncateTag, which cuts tags
 * longer than 23 characters to their first 22.
 */
package com.brivotro.cris.mobile.utils;

public class Logger {

    private static String truncateTag(String tag) {
        return tag.length() > 23 ? tag.substring(0, 22) : tag;
    }

    public static void logDebug(String tag, String debug) {
        truncateTag(tag);
    }

    public static void logWarning(String tag, String warning) {
        truncateTag(tag);
    }

    public static void logException(String tag, String method, Throwable throwable) {
        truncateTag(tag);
    }
}
