/*
 * Describes one bank by id, slug, names and image path, and carries it through a Parcel, which is
 * how BankCode nests it. The class has no setters, so fields get values only when read from a
 * Parcel.
 */
package com.brivotro.cris.mobile.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class Bank implements Parcelable {

    private int id;
    private String hashslug;
    private String bank_name;
    private String bank_display_name;
    private String image_path;

    public Bank() {
    }

    /**
     * The field order here must match writeToParcel: one int followed by four strings.
     */
    protected Bank(Parcel in) {
        id = in.readInt();
        hashslug = in.readString();
        bank_name = in.readString();
        bank_display_name = in.readString();
        image_path = in.readString();
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new Bank[size];
        }
    };

    public String getBankDisplayName() {
        return bank_display_name;
    }

    public String getBankName() {
        return bank_name;
    }

    public String getHashslug() {
        return hashslug;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return image_path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(hashslug);
        parcel.writeString(bank_name);
        parcel.writeString(bank_display_name);
        parcel.writeString(image_path);
    }
}
