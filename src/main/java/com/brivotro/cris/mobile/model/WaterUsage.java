/*
 * Parcelable record of one period's usage and amount, each with a level label, level percentage
 * and difference, plus date text, month number and word, year and timestamp. It declares the same
 * fourteen fields as Usage but can travel in a Parcel. writeToParcel and the Parcel-reading
 * constructor, its only constructor, walk those fourteen fields in one shared order.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterUsage implements Parcelable {
    private String date;
    private String human_date;
    private int month;
    private String month_word;
    private int year;
    private long timestamp;
    private double usage;
    private double amount;
    private String usage_level;
    private double usage_level_percentage;
    private double usage_diff;
    private String amount_level;
    private double amount_level_percentage;
    private double amount_diff;

    /**
     * Reads fields in writeToParcel's order; reading a double where an int or long was written
     * would misalign every later field.
     */
    protected WaterUsage(Parcel in) {
        date = in.readString();
        human_date = in.readString();
        month = in.readInt();
        month_word = in.readString();
        year = in.readInt();
        // timestamp is a long read with readLong to match writeLong; date and human_date are
        // separate strings, not derived from it here.
        timestamp = in.readLong();
        // usage and amount are both doubles read back to back, so swapping their order on one side
        // only would exchange them without any error.
        usage = in.readDouble();
        amount = in.readDouble();
        usage_level = in.readString();
        usage_level_percentage = in.readDouble();
        usage_diff = in.readDouble();
        amount_level = in.readString();
        amount_level_percentage = in.readDouble();
        amount_diff = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmount_diff() {
        return amount_diff;
    }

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

    public String getMonth_word() {
        return month_word;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getUsage() {
        return usage;
    }

    public double getUsage_diff() {
        return usage_diff;
    }

    public String getUsage_level() {
        return usage_level;
    }

    public double getUsage_level_percentage() {
        return usage_level_percentage;
    }

    public int getYear() {
        return year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout; a new field must be added to the constructor
        // at the same position.
        dest.writeString(date);
        dest.writeString(human_date);
        dest.writeInt(month);
        dest.writeString(month_word);
        dest.writeInt(year);
        dest.writeLong(timestamp);
        dest.writeDouble(usage);
        dest.writeDouble(amount);
        dest.writeString(usage_level);
        dest.writeDouble(usage_level_percentage);
        dest.writeDouble(usage_diff);
        dest.writeString(amount_level);
        dest.writeDouble(amount_level_percentage);
        dest.writeDouble(amount_diff);
    }

    /**
     * Android calls createFromParcel to rebuild one record and newArray to allocate arrays of
     * them.
     */
    public static final Creator<WaterUsage> CREATOR = new Creator<WaterUsage>() {
        @Override
        public WaterUsage createFromParcel(Parcel in) {
            return new WaterUsage(in);
        }

        @Override
        public WaterUsage[] newArray(int size) {
            return new WaterUsage[size];
        }
    };
}
