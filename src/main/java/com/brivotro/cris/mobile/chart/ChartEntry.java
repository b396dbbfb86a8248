package com.brivotro.cris.mobile.chart;

/**
 * One bar of the chart: the month and year shown under it, the value that sets its height, and
 * the text shown above it while it is selected.
 */
public class ChartEntry {
    private final String monthLabel;
    private final String yearLabel;
    private final float value;
    private final String pinText;

    public ChartEntry(String monthLabel, String yearLabel, float value, String pinText) {
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.value = value;
        this.pinText = pinText;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public String getYearLabel() {
        return yearLabel;
    }

    public float getValue() {
        return value;
    }

    public String getPinText() {
        return pinText;
    }
}
