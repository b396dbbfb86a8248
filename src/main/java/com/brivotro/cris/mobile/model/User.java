/*
 * Parcelable user record carrying identity, contact, PIN, verification, timestamp and flag fields
 * plus lists of Account and Device objects. writeToParcel and the Parcel constructor share one
 * field order that differs from declaration order: ic_no and phone_iso_code are declared first but
 * travel last. Boxed Integer and Boolean fields go through writeValue and readValue so that a null
 * comes back as null. The two lists are rebuilt with the Account and Device CREATORs.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Parcelable user record. Boxed fields may be null.
 */
public class User implements Parcelable {
    private String ic_no;
    @Nullable
    private String phone_iso_code;
    private Integer id;
    private String hashslug;
    private String email;
    private String full_name;
    private String username;
    private String first_name;
    private String last_name;
    private String mobile_phone;
    private String secured_key;
    private Integer pin_number;
    private String pin_created_at;
    private Boolean verified;
    private String created_at;
    private String updated_at;
    private String forgot_pin_number;
    private String forgot_pin_created_at;
    private String forgot_password_token;
    private List<Account> accounts;
    private List<Device> devices;
    private Boolean is_exiting_user;
    private Boolean from_ccb;
    private Boolean already_accept_pdpa;

    public User() {
    }

    /**
     * Must mirror writeToParcel field for field.
     */
    protected User(Parcel in) {
        // readValue returns Object, so the cast is required; the type tag written by writeValue
        // lets a null id come back as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        hashslug = in.readString();
        email = in.readString();
        username = in.readString();
        full_name = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        mobile_phone = in.readString();
        secured_key = in.readString();
        pin_number = (Integer) in.readValue(Integer.class.getClassLoader());
        pin_created_at = in.readString();
        verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        created_at = in.readString();
        updated_at = in.readString();
        forgot_pin_number = in.readString();
        forgot_pin_created_at = in.readString();
        forgot_password_token = in.readString();
        // Rebuilds each element with Account.CREATOR, pairing with writeTypedList(accounts) at the
        // same position in writeToParcel.
        accounts = in.createTypedArrayList(Account.CREATOR);
        devices = in.createTypedArrayList(Device.CREATOR);
        is_exiting_user = (Boolean) in.readValue(Boolean.class.getClassLoader());
        from_ccb = (Boolean) in.readValue(Boolean.class.getClassLoader());
        already_accept_pdpa = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // ic_no and phone_iso_code are read last because writeToParcel writes them last; moving
        // them in only one of the two methods would misread both.
        ic_no = in.readString();
        phone_iso_code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public Boolean getAlready_accept_pdpa() { return already_accept_pdpa; }

    public String getCreatedAt() {
        return created_at;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getForgotPasswordToken() { return forgot_password_token; }

    public String getForgotPinCreatedAt() {return forgot_pin_created_at; }

    public String getForgotPinNumber() { return forgot_pin_number; }

    public Boolean getFrom_ccb() { return from_ccb; }

    public String getFullName() {
        return full_name;
    }

    public String getHashSlug() {
        return hashslug;
    }

    /**
     * Returns "-" in place of a null ic_no, while the stored value, null included, is what gets
     * parcelled.
     */
    public String getIcNo() {
        return ic_no != null ? ic_no : "-" ;
    }

    /**
     * Unboxes the Integer id, so a User whose id is null makes this throw NullPointerException;
     * getPinNumber instead returns the boxed value.
     */
    public int getId() {
        return id;
    }

    public String getLastName() {
        return last_name;
    }

    public String getMobilePhone() {
        return mobile_phone;
    }

    public String getPhoneIsoCode() {
        return phone_iso_code;
    }

    public String getPinCreatedAt() {
        return pin_created_at;
    }

    public Integer getPinNumber() {
        return pin_number;
    }

    public String getSecuredKey() {
        return secured_key;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getUsername() {
        return username;
    }

    public Boolean getVerified() {
        return verified;
    }

    /**
     * Unboxes is_exiting_user, so when that Boolean is null this throws NullPointerException
     * rather than returning false.
     */
    public boolean isExistingUser() {
        return is_exiting_user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which is how readValue later tells a null
        // apart from an Integer.
        dest.writeValue(id);
        dest.writeString(hashslug);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(full_name);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(mobile_phone);
        dest.writeString(secured_key);
        dest.writeValue(pin_number);
        dest.writeString(pin_created_at);
        dest.writeValue(verified);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(forgot_pin_number);
        dest.writeString(forgot_pin_created_at);
        dest.writeString(forgot_password_token);
        // Each typed list writes its elements with their own writeToParcel; the constructor must
        // read them with the matching CREATOR in the same order, accounts before devices.
        dest.writeTypedList(accounts);
        dest.writeTypedList(devices);
        dest.writeValue(is_exiting_user);
        dest.writeValue(from_ccb);
        dest.writeValue(already_accept_pdpa);
        dest.writeString(ic_no);
        dest.writeString(phone_iso_code);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
