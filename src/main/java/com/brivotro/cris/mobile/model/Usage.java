/*
 * Plain holder for one period's usage and amount figures with their levels, level percentages and
 * differences, plus date text, month, year and timestamp. It declares the same fourteen fields as
 * WaterUsage but is not Parcelable and exposes only getters, with no constructor or setters.
 */
package com.brivotro.cris.mobile.model;

public class Usage {
    private double amount;
    private double amount_diff;
    private String amount_level;
    private double amount_level_percentage;
    private String date;
    private String human_date;
    /**
     * Numeric month stored next to month_word; the two are separate values and nothing here keeps
     * them consistent.
     */
    private int month;
    private String month_word;
    private long timestamp;
    private double usage;
    private double usage_diff;
    private String usage_level;
    private double usage_level_percentage;
    private int year;

    public double getAmount() {
        return amount;
    }

    public double getAmount_diff() { return amount_diff; }

    public String getAmount_level() {
        return amount_level;
    }

    public double getAmount_level_percentage() {
        return amount_level_percentage;
    }

    public String getDate() {
        return date;
    }

    public String getHuman_date() {
        return human_date;
    }

    public int getMonth() {
        return month;
    }

    public String getMonth_word() {return month_word;}

    public long getTimestamp() {
        return timestamp;
    }

    public double getUsage() {
        return usage;
    }

    public double getUsage_diff() { return usage_diff; }

    public String getUsage_level() {
        return usage_level;
    }

    public double getUsage_level_percentage() {
        return usage_level_percentage;
    }

    public int getYear() {
        return year;
    }
}
