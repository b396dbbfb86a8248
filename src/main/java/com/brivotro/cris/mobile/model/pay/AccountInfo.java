/*
 * Holds one account's bill figures (amount due, due date, routing entries) as read-only values and
 * carries them between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores no field
 * names.
 */
package com.brivotro.cris.mobile.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.bill.BillRouting;

import java.util.ArrayList;
import java.util.List;

public class AccountInfo implements Parcelable {

    private String account_no;
    private String currency;
    private String bill_id;
    private String amount_due;
    private String due_date;
    private Long due_date_timestamp;
    private List<BillRouting> routing;
    private String account_number;

    public AccountInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added,
     * removed or moved on only one side, every later read picks up the wrong value.
     */
    protected AccountInfo(Parcel in) {
        account_no = in.readString();
        currency = in.readString();
        bill_id = in.readString();
        amount_due = in.readString();
        due_date = in.readString();
        due_date_timestamp = in.readLong();
        // Rebuilds the BillRouting list through that class's CREATOR. A null list written by
        // writeTypedList comes back here as null, which is why getRouting guards against it.
        routing = in.createTypedArrayList(BillRouting.CREATOR);
        account_number = in.readString();
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    public String getAccountNumber() {
        return account_number;
    }

    public String getAmountDue() {
        return amount_due;
    }

    public String getBillId() {
        return bill_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDueDate() {
        return due_date;
    }

    public Long getDueDateTimestamp() {
        return due_date_timestamp;
    }

    public List<BillRouting> getRouting() {
        // Never returns null. When routing is unset, each call makes a new empty list and does not
        // store it, so anything added to that list is lost.
        return routing == null ? new ArrayList<>() : routing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(account_no);
        parcel.writeString(currency);
        parcel.writeString(bill_id);
        parcel.writeString(amount_due);
        parcel.writeString(due_date);
        parcel.writeLong(due_date_timestamp);
        parcel.writeTypedList(routing);
        parcel.writeString(account_number);
    }
}
