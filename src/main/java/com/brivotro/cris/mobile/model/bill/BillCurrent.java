/*
 * Carries the current bill for an account: identifiers and status, the bill date and due date each
 * as a raw string, a human-readable string and a timestamp, four balance amounts, a segment, the
 * account, a summary, green-bill countdown values and a view-blocked flag. The Parcel constructor
 * and writeToParcel walk the twenty-one fields in the same order. The three nested objects go
 * through writeParcelable, which records their class so the reader can rebuild them with the
 * matching class loader. Getters return stored values without computing anything, so any relation
 * between the balances or timestamps comes from whoever filled the object.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.Account;

public class BillCurrent implements Parcelable {

    private String account_number;
    private String bill_id;
    private String bill_status;
    private String bill_date;
    private String bill_human_date;
    private long bill_date_timestamp;
    private String bill_due_date;
    private String bill_human_due_date;
    private long bill_due_date_timestamp;
    private double beginning_balance;
    private double balance_amount;
    private double total_amount;
    private double ending_balance;
    private BillSegment bill_segment;
    private Account account;
    private Summary summary;
    private int green_bill_countdown;
    private long green_bill_countdown_start;
    private long green_bill_countdown_end;
    private long current_time;
    private boolean bill_view_blocked;

    public BillCurrent() {
    }

    /**
     * Reads fields in the exact sequence that writeToParcel writes them; values are not tagged
     * with names, so a swapped pair such as the two timestamps would silently load wrong values
     * instead of failing.
     */
    protected BillCurrent(Parcel in) {
        account_number = in.readString();
        bill_id = in.readString();
        bill_status = in.readString();
        bill_date = in.readString();
        bill_human_date = in.readString();
        bill_date_timestamp = in.readLong();
        bill_due_date = in.readString();
        bill_human_due_date = in.readString();
        bill_due_date_timestamp = in.readLong();
        beginning_balance = in.readDouble();
        balance_amount = in.readDouble();
        total_amount = in.readDouble();
        ending_balance = in.readDouble();
        // readParcelable uses the given class loader to find the stored class's CREATOR; a null
        // written for the segment reads back as null.
        bill_segment = in.readParcelable(BillSegment.class.getClassLoader());
        account = in.readParcelable(Account.class.getClassLoader());
        summary = in.readParcelable(Summary.class.getClassLoader());
        // green_bill_countdown is an int while its start and end are longs, so the read calls must
        // keep those widths to stay aligned with the writer.
        green_bill_countdown = in.readInt();
        green_bill_countdown_start = in.readLong();
        green_bill_countdown_end = in.readLong();
        current_time = in.readLong();
        // The view-blocked flag is the last byte and reads as true for any non-zero value.
        bill_view_blocked = in.readByte() != 0;
    }

    public static final Creator<BillCurrent> CREATOR = new Creator<BillCurrent>() {
        @Override
        public BillCurrent createFromParcel(Parcel in) {
            return new BillCurrent(in);
        }

        @Override
        public BillCurrent[] newArray(int size) {
            return new BillCurrent[size];
        }
    };

    public String getBillId() {
        return bill_id;
    }

    public String getBillStatus() {
        return bill_status;
    }

    public String getBillDate() {
        return bill_date;
    }

    public String getBillHumanDate() {
        return bill_human_date;
    }

    public long getBillDateTimestamp() {
        return bill_date_timestamp;
    }

    public String getBillDueDate() {
        return bill_due_date;
    }

    public String getBillHumanDueDate() {
        return bill_human_due_date;
    }

    public long getBillDueDateTimestamp() {
        return bill_due_date_timestamp;
    }

    public String getAccountNumber() {
        return account_number;
    }

    public double getBeginningBalance() {
        return beginning_balance;
    }

    public double getBalanceAmount() {
        return balance_amount;
    }

    public double getTotalAmount() {
        return total_amount;
    }

    public double getEndingBalance() {
        return ending_balance;
    }

    public BillSegment getBillSegment() {
        return bill_segment;
    }

    public Account getAccount() {
        return account;
    }

    public Summary getSummary() { return summary; }

    public int getGreenBillCountdown() { return green_bill_countdown; }

    public long getGreenBillCountdownStart() { return green_bill_countdown_start; }

    public long getGreenBillCountdownEnd() { return green_bill_countdown_end; }

    public long getCurrentTime() { return current_time; }

    public boolean isBillViewBlocked() { return bill_view_blocked; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_number);
        dest.writeString(bill_id);
        dest.writeString(bill_status);
        dest.writeString(bill_date);
        dest.writeString(bill_human_date);
        dest.writeLong(bill_date_timestamp);
        dest.writeString(bill_due_date);
        dest.writeString(bill_human_due_date);
        dest.writeLong(bill_due_date_timestamp);
        dest.writeDouble(beginning_balance);
        dest.writeDouble(balance_amount);
        dest.writeDouble(total_amount);
        dest.writeDouble(ending_balance);
        // The flags are passed on so the nested objects see the same write context as this bill.
        dest.writeParcelable(bill_segment, flags);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(summary, flags);
        dest.writeInt(green_bill_countdown);
        dest.writeLong(green_bill_countdown_start);
        dest.writeLong(green_bill_countdown_end);
        dest.writeLong(current_time);
        // Writes 1 or 0 so that the constructor's non-zero test restores the flag.
        dest.writeByte((byte) (bill_view_blocked ? 1 : 0));
    }
}
