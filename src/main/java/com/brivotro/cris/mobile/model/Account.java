/*
 * Account record that travels between Android components as a Parcel. The parcel constructor and
 * writeToParcel must list fields in the same sequence, which starts with id and differs from the
 * declaration order; a field added to one side but not the other shifts every later read.
 * getAccount never returns null, substituting an empty BillAccount.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.bill.BillAccount;

public class Account implements Parcelable {
    private String account_access;
 private boolean is_invite_allowed;
 private String account_id;
 private String per_id;
 private int businessLine;
 private String address;
 private String address_name;
 private int id;
 private int app_user_id;
 private String nickname;
 private int acc_id;
 private Long enroll_type;
 private String enroll_type_name;
 private int status;
 private BillAccount account;
 private boolean is_multiple_premises_exist;
 private String created_at;
 private String updated_at;

    public Account() {
    }

    protected Account(Parcel in) {
        id = in.readInt();
        app_user_id = in.readInt();
        nickname = in.readString();
        acc_id = in.readInt();
        // readValue pairs with writeValue, which records a type tag, so a null enroll_type
        // survives the trip instead of being forced to a number.
        enroll_type = (Long) in.readValue(Long.class.getClassLoader());
        enroll_type_name = in.readString();
        status = in.readInt();
        // A null account written by writeParcelable comes back as null here, which getAccount then
        // covers.
        account = in.readParcelable(BillAccount.class.getClassLoader());
        account_access = in.readString();
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        is_invite_allowed = in.readByte() != 0;
        account_id = in.readString();
        per_id = in.readString();
        businessLine = in.readInt();
        address = in.readString();
        address_name = in.readString();
        is_multiple_premises_exist = in.readByte() != 0;
        created_at = in.readString();
        updated_at = in.readString();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public String getAccountAccess() { return account_access; }
    public boolean isInviteAllowed() { return is_invite_allowed; }
    public String getAccountId() { return account_id; }
    public String getPerId() { return per_id; }
    public int getBusinessLine() { return businessLine; }
    public String getAddress() { return address; }
    public String getAddressName() { return address_name; }
    public int getId() { return id; }
    public int getAppUserId() { return app_user_id; }
    public String getNickname() { return nickname; }
    public int getAccId() { return acc_id; }
    public Long getEnrollType() { return enroll_type; }
    public String getEnrollTypeName() { return enroll_type_name; }
    public int getStatus() { return status; }
    public BillAccount getAccount() {
        // The empty BillAccount is not stored, so each call while the field is null yields a new
        // object and changes made to it are lost.
        if (this.account == null) {
            return new BillAccount();
        }
        return this.account;

    }

    public boolean isMultiplePremisesExist() { return is_multiple_premises_exist; }
    public String getCreatedAt() { return created_at; }
    public String getUpdatedAt() { return updated_at; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor slot for slot; for example the account,
        // eighth written, is also read eighth.
        dest.writeInt(id);
        dest.writeInt(app_user_id);
        dest.writeString(nickname);
        dest.writeInt(acc_id);
        dest.writeValue(enroll_type);
        dest.writeString(enroll_type_name);
        dest.writeInt(status);
        // Passing flags through lets the nested BillAccount receive the same write flags.
        dest.writeParcelable(account, flags);
        dest.writeString(account_access);
        dest.writeByte((byte) (is_invite_allowed ? 1 : 0));
        dest.writeString(account_id);
        dest.writeString(per_id);
        dest.writeInt(businessLine);
        dest.writeString(address);
        dest.writeString(address_name);
        dest.writeByte((byte) (is_multiple_premises_exist ? 1 : 0));
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }
}
