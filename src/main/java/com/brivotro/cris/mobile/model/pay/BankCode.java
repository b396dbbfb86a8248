/*
 * Pairs a bank code with its business type, its test and status flags and the Bank it belongs to,
 * and flattens all of it into a Parcel with the Bank nested inside. The Parcel constructor mirrors
 * writeToParcel field for field, so the two must change together.
 */
package com.brivotro.cris.mobile.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCode implements Parcelable {

    private int id;
    private String hashslug;
    private String code;
    private int business_type;
    private boolean is_test_account;
    private boolean status;
    private int bank_id;
    private String business_type_name;
    private Bank bank;

    public BankCode() {
    }

    protected BankCode(Parcel in) {
        id = in.readInt();
        hashslug = in.readString();
        code = in.readString();
        business_type = in.readInt();
        // Each boolean travels as one byte. True is written as 1 and false as 0, and any nonzero
        // byte reads back as true, so true becomes 1, and 1 != 0 gives true again.
        is_test_account = in.readByte() != 0;
        status = in.readByte() != 0;
        bank_id = in.readInt();
        business_type_name = in.readString();
        // Bank's class loader lets the Parcel find Bank's CREATOR for the nested object. A null
        // bank written by writeParcelable reads back as null.
        bank = in.readParcelable(Bank.class.getClassLoader());
    }

    public static final Creator<BankCode> CREATOR = new Creator<BankCode>() {
        @Override
        public BankCode createFromParcel(Parcel in) {
            return new BankCode(in);
        }

        @Override
        public BankCode[] newArray(int size) {
            return new BankCode[size];
        }
    };

    public Bank getBank() {
        return bank;
    }

    public int getBankId() {
        return bank_id;
    }

    public int getBusinessType() {
        return business_type;
    }

    public String getBusinessTypeName() {
        return business_type_name;
    }

    public String getCode() {
        return code;
    }

    public String getHashslug() {
        return hashslug;
    }

    public int getId() {
        return id;
    }

    public boolean isStatus()
    {
        return status;
    }

    public boolean isTestAccount() {
        return is_test_account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(hashslug);
        parcel.writeString(code);
        parcel.writeInt(business_type);
        parcel.writeByte((byte) (is_test_account ? 1 : 0));
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeInt(bank_id);
        parcel.writeString(business_type_name);
        // Passes the caller's flags on to the nested Bank's writeToParcel.
        parcel.writeParcelable(bank, i);
    }
}
