/*
 * Carries one complaint category record and moves it between Android components as a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: three strings,
 * two flag bytes, then three strings. CREATOR routes unparceling through that constructor, and the
 * getters only return the stored values.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    private String key_name;
    private String category_name;
    private String sf_category_name;
    private boolean active;
    /**
     * The true initializer runs before the Parcel constructor body, which then overwrites it with
     * the parceled byte, so an unparceled Category carries whatever flag was written.
     */
    private boolean have_dummy = true;
    private String name;
    private String platform;
    private String platform_name;

    protected Category(Parcel in) {
        key_name = in.readString();
        category_name = in.readString();
        sf_category_name = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        active = in.readByte() != 0;
        have_dummy = in.readByte() != 0;
        name = in.readString();
        platform = in.readString();
        platform_name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCategory_name() {
        return category_name;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSf_category_name() {
        return sf_category_name;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHave_dummy() {
        return have_dummy;
    }

    public String getPlatformName() {
        return platform_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key_name);
        dest.writeString(category_name);
        dest.writeString(sf_category_name);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (have_dummy ? 1 : 0));
        dest.writeString(name);
        dest.writeString(platform);
        dest.writeString(platform_name);
    }
}
