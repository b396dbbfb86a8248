/*
 * Enrolment account summary of access, invite, id, business line, address and multiple-premises
 * fields, carried as a Parcel.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnrollAccount implements Parcelable {
    private String account_access;
    private boolean is_invite_allowed;
    private String account_id;
    private String per_id;
    private int businessLine;
    private String address;
    private String address_name;
    private boolean is_multiple_premises_exist;

    public EnrollAccount() {
    }

    /**
     * Reads in field declaration order, the same sequence writeToParcel writes, so both must
     * change together.
     */
    protected EnrollAccount(Parcel in) {
        account_access = in.readString();
        // Booleans come back from one byte: 0 is false and any other value true.
        is_invite_allowed = in.readByte() != 0;
        account_id = in.readString();
        per_id = in.readString();
        businessLine = in.readInt();
        address = in.readString();
        address_name = in.readString();
        is_multiple_premises_exist = in.readByte() != 0;
    }

    /**
     * CREATOR rebuilds instances through the protected constructor for Parcel, Intent and Bundle
     * readers.
     */
    public static final Creator<EnrollAccount> CREATOR = new Creator<EnrollAccount>() {
        @Override
        public EnrollAccount createFromParcel(Parcel in) {
            return new EnrollAccount(in);
        }

        @Override
        public EnrollAccount[] newArray(int size) {
            return new EnrollAccount[size];
        }
    };

    public String getAccountAccess() {
        return account_access;
    }

    public boolean isIsInviteAllowed() {
        return is_invite_allowed;
    }

    public String getAccountId() {
        return account_id;
    }

    public String getPerId() {
        return per_id;
    }

    public int getBusinessLine() {
        return businessLine;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public boolean isIs_multiple_premises_exist() {
        return is_multiple_premises_exist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_access);
        // is_invite_allowed is written as byte 1 for true and 0 for false, in the second slot the
        // constructor reads.
        dest.writeByte((byte) (is_invite_allowed ? 1 : 0));
        dest.writeString(account_id);
        dest.writeString(per_id);
        dest.writeInt(businessLine);
        dest.writeString(address);
        dest.writeString(address_name);
        // Written last, so it is also the final readByte in the constructor; new fields stay
        // aligned only if both sides add them at the same position.
        dest.writeByte((byte) (is_multiple_premises_exist ? 1 : 0));
    }
}
