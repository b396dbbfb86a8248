package com.brivotro.cris.mobile.progress;

import java.util.Locale;

/**
 * The centre text of a progress ring: the progress in the given format followed by the suffix,
 * for example "%.0f" and "%" give "45%". Also holds two small shared values of the disruption
 * screens: whether the tooltip overlay is shown, and the "Source App" line of shared text.
 */
public class ProgressLabel implements CircularProgressIndicator.ProgressTextAdapter {

    private static boolean tooltipEnabled = true;

    private final String format;
    private final String suffix;

    public ProgressLabel(String format, String suffix) {
        this.format = format;
        this.suffix = suffix;
    }

    @Override
    public String formatText(double currentProgress) {
        return String.format(Locale.US, format, currentProgress) + suffix;
    }

    public static void setTooltipEnabled(boolean enabled) {
        tooltipEnabled = enabled;
    }

    public static boolean isTooltipEnabled() {
        return tooltipEnabled;
    }

    /**
     * Where the app can be had, for text shared from it.
     */
    public static String getSourceApp() {
        return "https://play.google.com/store/apps/details?id=com.brivotro.cris.mobile";
    }
}
