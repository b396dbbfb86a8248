/*
 * Login result carried between components as a Parcel: token and expiry, the user, their accounts
 * and settings, and app-update and language fields. The parcel constructor reads in the same slot
 * sequence writeToParcel writes, so the two methods must change together.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Auth implements Parcelable {
    private String token;
    private Integer token_expired_time;
    private String token_expired_formatted;
    private User user;
    private List<Account> accounts;
    private List<Setting> setting;
    private String app_version;
    private String app_update_level;
    private String app_link;
    private String app_update_message;
    private boolean have_highlight;
    private String language;

    public Auth() {
    }

    protected Auth(Parcel in) {
        token = in.readString();
        // readValue keeps a null expiry time null, since writeValue records a type tag before the
        // value.
        token_expired_time = (Integer) in.readValue(Integer.class.getClassLoader());
        token_expired_formatted = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        // createTypedArrayList uses each element type's CREATOR; a null list written by
        // writeTypedList reads back as null, not empty.
        accounts = in.createTypedArrayList(Account.CREATOR);
        setting = in.createTypedArrayList(Setting.CREATOR);
        app_version = in.readString();
        app_update_level = in.readString();
        app_link = in.readString();
        app_update_level = in.readString();
        app_update_message = in.readString();
        have_highlight = in.readByte() != 0;
        language = in.readString();
    }

    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel in) {
            return new Auth(in);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };

    public String getToken() { return token; }
    public Integer getTokenExpiredTime() { return token_expired_time; }
    public String getTokenExpiredFormatted() { return token_expired_formatted; }
    public User getUser() { return user; }
    /**
     * Returns the held list itself, so callers that modify it change this Auth.
     */
    public List<Account> getAccounts() { return accounts; }
    public List<Setting> getSetting() { return setting; }
    public String getAppVersion() { return app_version; }
    public String getAppUpdateLevel() { return app_update_level; }
    public String getAppLink() { return app_link; }
    public String getAppUpdateMessage() { return app_update_message; }
    public boolean isHaveHighlight()  { return have_highlight; }
    public String getLanguage() {
        return language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeValue(token_expired_time);
        dest.writeString(token_expired_formatted);
        // The user is nested with its own class name, so the matching readParcelable needs User's
        // class loader.
        dest.writeParcelable(user, flags);
        // Elements are written without class names, which is why the reader must be given each
        // type's CREATOR.
        dest.writeTypedList(accounts);
        dest.writeTypedList(setting);
        dest.writeString(app_version);
        dest.writeString(app_update_level);
        dest.writeString(app_link);
        dest.writeString(app_update_level);
        dest.writeString(app_update_message);
        // have_highlight goes out as byte 1 or 0 and reads back true for any nonzero byte.
        dest.writeByte((byte) (have_highlight ? 1 : 0));
        dest.writeString(language);
    }
}
