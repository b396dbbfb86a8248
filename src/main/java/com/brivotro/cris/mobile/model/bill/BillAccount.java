/*
 * Holds one billing account's identifiers, owner, address and e-bill settings, and copies them to
 * and from an Android Parcel. The Parcel constructor reads the eleven fields in exactly the order
 * writeToParcel writes them, so reordering or adding a field on one side only misaligns every
 * later read.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class BillAccount implements Parcelable {

    private long id;
    private long owner_id;
    private String account_id;
    private String account_real_name;
    private String address;
    private String old_account_id;
    private String per_id;
    private boolean is_green_bill;
    private Integer ebill_type;
    private String ebill_type_name;
    private String bill_route_type;

    public BillAccount() {
    }

    protected BillAccount(Parcel in) {
        id = in.readLong();
        owner_id = in.readLong();
        account_id = in.readString();
        account_real_name = in.readString();
        address = in.readString();
        old_account_id = in.readString();
        per_id = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        is_green_bill = in.readByte() != 0;
        // readInt always yields a number, so ebill_type is never null after unparcelling; a null
        // type was written as 0 by writeToParcel and reads back as 0.
        ebill_type = in.readInt();
        ebill_type_name = in.readString();
        bill_route_type = in.readString();
    }

    public static final Creator<BillAccount> CREATOR = new Creator<BillAccount>() {
        @Override
        public BillAccount createFromParcel(Parcel in) {
            return new BillAccount(in);
        }

        @Override
        public BillAccount[] newArray(int size) {
            return new BillAccount[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getOwnerId() {
        return owner_id;
    }

    public String getAccountId() {
        return account_id;
    }

    public String getAccountRealName() {
        return account_real_name;
    }

    /**
     * Returns "-" in place of a null address, so callers always get a non-null string; an empty
     * string is returned as it is.
     */
    public String getAddress() {
        return (address == null ? "-" : address);
    }

    public String getOldAccountId() {
        return old_account_id;
    }

    public String getPerId() {
        return per_id;
    }

    public boolean isGreenBill() {
        return is_green_bill;
    }

    public Integer getEbillType() {
        return ebill_type;
    }

    public String getEbillTypeName() {
        return ebill_type_name;
    }

    public String getBillRouteType() {
        return bill_route_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(owner_id);
        dest.writeString(account_id);
        dest.writeString(account_real_name);
        dest.writeString(address);
        dest.writeString(old_account_id);
        dest.writeString(per_id);
        dest.writeByte((byte) (is_green_bill ? 1 : 0));
        // Parcel has no nullable int, so a null ebill_type is sent as 0, and the receiver cannot
        // tell it from a real 0.
        dest.writeInt((ebill_type == null ? 0 : ebill_type));
        dest.writeString(ebill_type_name);
        dest.writeString(bill_route_type);
    }
}
